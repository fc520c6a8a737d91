// Stand-in for an SDK helper (obfuscated kg.b_2.y) that converts network capabilities into the SDK's
// own form; here they are handed on as they are.
package kg

import android.net.NetworkCapabilities

object b_2 {
    @JvmStatic
    fun y(capabilities: NetworkCapabilities?): Any? = capabilities
}
