package app.ads2

/** Encoded constants; they stay encoded (no decoder is written). */
object AdFormatDefaults {
    @JvmStatic
    fun mix(a: Int, b: Int, c: Int, d: Int): Int = throw UnsupportedOperationException("encoded constant")
}
