// Stand-in for a BidMachine SDK helper (obfuscated io.bidmachine.b2_2) that shows a message (L) and reads an
// installed app's label (t), checks (q) and deletes (p) a file; K opens the privacy sheet; b/c hand on analytics
// monitor and reader configs.
package io.bidmachine

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast

object b2_2 {
    private val background = rk.a_2(java.util.concurrent.Executors.newSingleThreadExecutor())

    /** The SDK's background executor holder. */
    @JvmStatic
    fun d(): Any = background

    /** An analytics monitor built from its config message; handed on as it is. */
    @JvmStatic
    fun b(config: Any?): Any? = config

    /** An analytics reader built from its config message; handed on as it is. */
    @JvmStatic
    fun c(config: Any?): Any? = config

    @JvmStatic
    fun L(message: String, context: Context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** The label of the installed app [packageName]; the name itself when it is not installed. */
    @JvmStatic
    fun t(packageManager: PackageManager, packageName: String): Any =
        runCatching { packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString() }
            .getOrDefault(packageName)

    /** Opens the privacy sheet; here it does nothing. */
    @JvmStatic
    fun K(context: Context?, params: Any?) {}

    /** Whether [file] exists. */
    @JvmStatic
    fun q(file: java.io.File): Boolean = file.exists()

    /** Deletes [file] if it is there. */
    @JvmStatic
    fun p(file: java.io.File) {
        file.delete()
    }
}
