// Stand-in for the maticoo SDK's shaded OkHttp Util (maticoo.okhttp3.internal.Util): its thread factory step.
package maticoo.okhttp3.internal

object Util {
    /** An unstarted thread named [name] running [runnable]. */
    @JvmStatic
    fun a(name: String, daemon: Boolean, runnable: Runnable): Thread =
        Thread(runnable, name).apply { isDaemon = daemon }
}
