package cg

/** A renderer's capabilities for a format, packed into one int as media3 packs them. */
object Capabilities {
    @JvmStatic
    fun create(formatSupport: Int, adaptiveSupport: Int, tunnelingSupport: Int, hardwareAcceleration: Int): Int =
        formatSupport or adaptiveSupport or tunnelingSupport or hardwareAcceleration
}
