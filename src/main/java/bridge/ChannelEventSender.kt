package bridge

import app.stream.MethodChannel
import kotlinx.coroutines.sync.Semaphore

/** Sends events to the Dart side over [flutterMethodChannel], one call at a time. */
class ChannelEventSender(val flutterMethodChannel: MethodChannel) {
    val eventSemaphore = Semaphore(1)
}
