// Stand-in for Maticoo's bundled ExoPlayer parts: events, messages and their sinks (they drop what they get).
package com.maticoo.sdk.video.exo

class ExoEvent

class DrmEvent

class ExoMessage

open class ExoEventSink {
    open fun onEvent(event: ExoEvent) {}
}

open class ExoSource {
    open fun sendMessage(message: ExoMessage) {}
}
