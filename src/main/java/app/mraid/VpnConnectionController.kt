package app.mraid

/** Checks the commands a web bridge receives. */
interface VpnConnectionController {
    fun validateArguments(str: String, hashMap: HashMap<*, *>): Boolean

    fun stripPrefix(str: String): String

    fun isSupported(str: String): Boolean
}
