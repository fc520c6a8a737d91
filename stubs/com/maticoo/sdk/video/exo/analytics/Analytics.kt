// Stand-ins for the maticoo shaded ExoPlayer's analytics collector (e, built on a clock; its static iteration step
// records the listeners), its listener (c_2) and the playback session manager's supplier (g).
package com.maticoo.sdk.video.exo.analytics

import com.maticoo.sdk.video.exo.util.f
import com.maticoo.sdk.video.exo.util.n_2

class e(@JvmField val clock: f) {
    companion object {
        @JvmField val iterated = ArrayList<c_2>()

        @JvmStatic fun a(listener: c_2, flags: n_2) { iterated += listener }
    }
}

interface c_2

class SessionManager

object g { @JvmStatic fun a(): Any = SessionManager() }
