package mraid

/** The MRAID script the init response delivers, if any. */
object MraidConfig {
    @JvmStatic
    var mraidJs: String? = null
}
