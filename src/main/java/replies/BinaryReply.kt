package replies

/** The callback that carries a reply back to the sender of a channel message. */
typealias BinaryReply = io.flutter.plugin.common.BinaryMessenger.BinaryReply
