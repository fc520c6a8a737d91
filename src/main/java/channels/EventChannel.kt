package channels

import app.messaging.MethodCodec
import app.messaging.StandardMethodCodec
import app.support.SharedHelper
import io.flutter.plugin.common.BinaryMessenger
import java.util.concurrent.atomic.AtomicReference

/**
 * Flutter's event channel: the Dart side starts and stops the stream with "listen" and "cancel" method
 * calls on [name], and the events go back as envelopes on the same name.
 */
class EventChannel @JvmOverloads constructor(
    val messenger: BinaryMessenger,
    val name: String,
    val codec: MethodCodec = StandardMethodCodec.INSTANCE,
) {
    fun setStreamHandler(handler: StreamHandler?) {
        messenger.setMessageHandler(name, handler?.let { SharedHelper(it, AtomicReference<EventSink?>(), this) })
    }
}
