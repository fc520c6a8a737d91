// Stand-in for Maticoo's ExoPlayer audio config and message-callback holder (records the callbacks notified).
package com.maticoo.sdk.video.exo.util

class AudioConfig

interface ExoMessageCallback

open class ExoCallbackHolder {
    val notified = ArrayList<ExoMessageCallback>()

    open fun notifyCallback(callback: ExoMessageCallback) {
        notified.add(callback)
    }
}
