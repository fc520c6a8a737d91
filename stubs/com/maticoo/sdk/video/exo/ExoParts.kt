// Stand-in for Maticoo's bundled ExoPlayer parts: events, messages and their sinks (they record what they get).
package com.maticoo.sdk.video.exo

class ExoEvent

class DrmEvent

class ExoMessage

open class ExoEventSink {
    val events = ArrayList<ExoEvent>()

    open fun onEvent(event: ExoEvent) {
        events.add(event)
    }
}

open class ExoSource {
    val messages = ArrayList<ExoMessage>()

    open fun sendMessage(message: ExoMessage) {
        messages.add(message)
    }
}
