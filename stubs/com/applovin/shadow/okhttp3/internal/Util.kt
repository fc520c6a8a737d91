// Stand-in for AppLovin's shaded OkHttp Util (com.applovin.shadow.okhttp3.internal.Util): its thread factory step.
package com.applovin.shadow.okhttp3.internal

object Util {
    /** An unstarted thread named [name] running [runnable]. */
    @JvmStatic
    fun b(name: String, daemon: Boolean, runnable: Runnable): Thread =
        Thread(runnable, name).apply { isDaemon = daemon }
}
