package channels

import app.support.SharedHelper
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * The sink handed to the stream handler on "listen". It sends only while it is the channel's active
 * sink and until the stream has ended.
 */
class EventSinkImpl(private val helper: SharedHelper) : EventSink {
    private val ended = AtomicBoolean(false)

    private val channel get() = helper.target as EventChannel

    @Suppress("UNCHECKED_CAST")
    private fun active() = !ended.get() && (helper.handle as AtomicReference<EventSink?>).get() === this

    override fun success(event: Any?) {
        if (active()) channel.messenger.send(channel.name, channel.codec.encodeSuccessEnvelope(event))
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        if (active()) channel.messenger.send(channel.name, channel.codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails))
    }

    override fun endOfStream() {
        if (active() && !ended.getAndSet(true)) channel.messenger.send(channel.name, null)
    }
}
