package app.audio

import android.os.Handler

/** Told about audio playback events. */
interface AudioListener {
    fun onAudioSinkError(error: Exception)
}

/** Hands audio events to [listener] on [handler]'s thread. */
class AudioEventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: AudioListener?)

/** An audio renderer and where its events go. */
class AudioRenderer(@JvmField val eventDispatcher: AudioEventDispatcher)

/** One audio event for [dispatcher]'s listener; [kind] 8 is an audio sink error ([value]). */
class AudioEventTask(private val dispatcher: AudioEventDispatcher, private val value: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> dispatcher.listener?.onAudioSinkError(value as Exception)
        }
    }
}
