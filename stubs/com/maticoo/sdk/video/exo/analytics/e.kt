// Stand-ins for the maticoo shaded ExoPlayer's analytics collector (e, built on a clock; its static steps: the
// listener iteration step and the per-event steps do nothing), its listener (c_2) and the
// playback session manager's supplier (g).
package com.maticoo.sdk.video.exo.analytics

import com.maticoo.sdk.video.exo.util.f
import com.maticoo.sdk.video.exo.util.n_2

open class e(clock: f? = null) {
    open fun e(): Any = Unit
    open fun a(p0: com.maticoo.sdk.video.exo.C0?, p1: c_2?, p2: n_2?): Any = Unit

    companion object {
        @JvmStatic fun a(listener: c_2, flags: n_2) {}

        @JvmStatic
        fun a(p0: Any?, p1: List<*>?, p2: Any?): Any = Unit

        @JvmStatic
        fun a(p0: Any?, p1: com.maticoo.sdk.video.exo.W0?, p2: Any?): Any = Unit

        @JvmStatic
        fun a(p0: Any?, p1: com.maticoo.sdk.video.exo.j0_2?, p2: Any?): Any = Unit

        @JvmStatic
        fun a(p0: Any?, p1: com.maticoo.sdk.video.exo.text.d_2?, p2: Any?): Any = Unit

        @JvmStatic
        fun a(p0: Any?, p1: com.maticoo.sdk.video.exo.video.y?, p2: Any?): Any = Unit

        @JvmStatic
        fun a(p0: Any?, p1: com.maticoo.sdk.video.exo.w0_2?, p2: Any?): Any = Unit

        @JvmStatic
        fun a(p0: Any?, p1: com.maticoo.sdk.video.exo.y0?, p2: Any?): Any = Unit
    }
}

interface c_2

class SessionManager

object g { @JvmStatic fun a(): Any = SessionManager() }
