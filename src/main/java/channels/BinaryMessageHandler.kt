package channels

/** The engine's handler of messages on one channel name. */
typealias BinaryMessageHandler = io.flutter.plugin.common.BinaryMessenger.BinaryMessageHandler
