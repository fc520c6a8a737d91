// Stand-in for two shrunk classes named kg.b_2: an SDK helper that converts network capabilities into the SDK's
// own form (y; here they are handed on as they are), and Tink's SecretBytes (c = the key bytes).
package kg

import android.net.NetworkCapabilities

class b_2(@JvmField val c: Any?) {
    companion object {
        @JvmStatic
        fun y(capabilities: NetworkCapabilities?): Any? = capabilities
    }
}
