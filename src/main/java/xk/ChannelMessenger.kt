/*
 * Declares binary messaging over named channels: sending a buffer with an optional reply, and
 * registering a handler with an optional SettingsV3Transform. fetchResult makes such a
 * SettingsV3Transform from QueueOptions.
 */
package xk

import app.engine.BinaryReply
import app.messaging.BinaryMessageHandler
import network.SettingsV3Transform
import app.stream.QueueOptions
import java.nio.ByteBuffer

/** Sends and receives binary messages on named channels. */
interface ChannelMessenger {
    fun sendMessage(channel: String?, buffer: ByteBuffer?, reply: BinaryReply?)

    fun setMessageHandler(channel: String?, handler: BinaryMessageHandler?, queue: SettingsV3Transform?)

    fun fetchResult(options: QueueOptions?): SettingsV3Transform?
}
