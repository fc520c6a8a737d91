// Stand-in for AppLovin's shaded OkHttp Util (com.applovin.shadow.okhttp3.internal.Util): its thread factory
// step, and an event-listener step that only lets the mediation code run.
package com.applovin.shadow.okhttp3.internal

open class Util {
    companion object {
        /** An unstarted thread named [name] running [runnable]. */
        @JvmStatic
        fun b(name: String, daemon: Boolean, runnable: Runnable): Thread =
            Thread(runnable, name).apply { isDaemon = daemon }

        @JvmStatic
        fun a(p0: com.applovin.shadow.okhttp3.EventListener, p1: com.applovin.shadow.okhttp3.Call?): com.applovin.shadow.okhttp3.EventListener = p0
    }
}
