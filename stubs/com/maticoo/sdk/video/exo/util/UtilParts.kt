// Stand-in for Maticoo's ExoPlayer audio config and message-callback holder (notifying does nothing here).
package com.maticoo.sdk.video.exo.util

class AudioConfig

interface ExoMessageCallback

open class ExoCallbackHolder {
    open fun notifyCallback(callback: ExoMessageCallback) {}
}
