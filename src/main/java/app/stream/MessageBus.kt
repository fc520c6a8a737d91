/*
 * Declares a messenger that sends byte buffers on named channels, optionally awaiting a reply. It
 * registers per-channel handlers, optionally on a queue of the type fetchResult returns.
 */
package app.stream

import app.engine.BinaryReply
import app.messaging.BinaryMessageHandler
import network.SettingsV3Transform
import java.nio.ByteBuffer

/** A channel messenger: sends buffers and routes incoming ones to handlers. */
interface MessageBus {
    fun writeBuffer(channel: String?, buffer: ByteBuffer?)

    fun sendMessage(channel: String?, buffer: ByteBuffer?, reply: BinaryReply?)

    fun setHandler(channel: String?, handler: BinaryMessageHandler?)

    fun setMessageHandler(channel: String?, handler: BinaryMessageHandler?, queue: SettingsV3Transform?)

    fun fetchResult(options: QueueOptions?): SettingsV3Transform?
}
