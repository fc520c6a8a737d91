package app.engine

/** The engine's messenger under the name the channel code uses. */
typealias BinaryMessenger = io.flutter.plugin.common.BinaryMessenger

typealias BinaryReply = io.flutter.plugin.common.BinaryMessenger.BinaryReply
