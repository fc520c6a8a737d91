// Stand-ins for the maticoo SDK's shaded ExoPlayer (com.maticoo.sdk.video.exo, shrunk names) that app/callback2
// forwards to: the player listeners' dispatcher (A: its forwarded calls do nothing), the listener (A0), the playback
// error (E) and its listener (F), the player state holder (v0_2), the playback thread (o0_2: its calls do nothing),
// the bundle restorers (a0_2, b0_2, d0, g0_2, h0_2, j0_2, t0_2: restore a Bundleable that holds the bundle), the
// Bundleable (l_2) and its restorer interface (k_2), the renderers factory (o_2) and the context suppliers (v_2).
package com.maticoo.sdk.video.exo

import android.content.Context
import android.os.Bundle
import android.util.Pair
import com.maticoo.sdk.video.exo.util.n_2

interface A0 {
    fun onRenderedFirstFrame()
}

open class E(message: String?) : Exception(message)

interface F {
    fun a(exception: E)
}

class v0_2

class A {
    fun b(exception: E) {}
    fun b(listener: A0) {}
    fun a(listener: A0, flags: n_2) {}

    companion object {
        @JvmStatic fun a(state: v0_2, listener: A0) {}
        @JvmStatic fun b(state: v0_2, listener: A0) {}
        @JvmStatic fun c(state: v0_2, listener: A0) {}
        @JvmStatic fun d(state: v0_2, listener: A0) {}
        @JvmStatic fun e(state: v0_2, listener: A0) {}
        @JvmStatic fun f(state: v0_2, listener: A0) {}
        @JvmStatic fun g(state: v0_2, listener: A0) {}
        @JvmStatic fun h(state: v0_2, listener: A0) {}
        @JvmStatic fun i(state: v0_2, listener: A0) {}
        @JvmStatic fun a(state: v0_2, index: Int, listener: A0) {}
        @JvmStatic fun b(state: v0_2, index: Int, listener: A0) {}
    }
}

open class o0_2 {
    fun a(pair: Pair<*, *>) {}
    fun b(pair: Pair<*, *>) {}
    fun c(pair: Pair<*, *>) {}
    fun a(pair: Pair<*, *>, source: com.maticoo.sdk.video.exo.source.k_2, period: com.maticoo.sdk.video.exo.source.p_2) {}
    fun b(pair: Pair<*, *>, source: com.maticoo.sdk.video.exo.source.k_2, period: com.maticoo.sdk.video.exo.source.p_2) {}
    fun c(pair: Pair<*, *>, source: com.maticoo.sdk.video.exo.source.k_2, period: com.maticoo.sdk.video.exo.source.p_2) {}
}

open class l_2(@JvmField val bundle: Bundle?)

interface k_2 {
    fun a(bundle: Bundle): l_2
}

object a0_2 { @JvmStatic fun a(bundle: Bundle) = l_2(bundle) }
object b0_2 { @JvmStatic fun a(bundle: Bundle) = l_2(bundle) }
object d0 { @JvmStatic fun a(bundle: Bundle) = l_2(bundle) }
object g0_2 { @JvmStatic fun a(bundle: Bundle) = l_2(bundle) }
object h0_2 { @JvmStatic fun a(bundle: Bundle) = l_2(bundle) }
object j0_2 { @JvmStatic fun a(bundle: Bundle) = l_2(bundle) }
object t0_2 { @JvmStatic fun b(bundle: Bundle) = l_2(bundle) }

class o_2

object v_2 {
    @JvmStatic fun a(context: Context): Any? = context
    @JvmStatic fun b(context: Context): Any? = context
    @JvmStatic fun c(context: Context): Any? = context
}
