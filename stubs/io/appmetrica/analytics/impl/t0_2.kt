// Stand-in for AppMetrica's shrunk io.appmetrica.analytics.impl.t0_2: the static does nothing.
package io.appmetrica.analytics.impl

object t0_2 {
    @JvmStatic
    fun e() {}
}
