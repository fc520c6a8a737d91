// Stand-ins for the maticoo shaded ExoPlayer's listener-set events (q_2, r_2), their flag set (n_2), a marker
// interface (j) and the clock (f), under shrunk names.
package com.maticoo.sdk.video.exo.util

interface q_2 {
    fun a(listener: Any?)
}

interface r_2 {
    fun a(listener: Any?, flags: n_2)
}

open class n_2

interface j

open class f
