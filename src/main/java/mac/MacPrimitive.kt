package mac

/** Computes a MAC tag over data. */
interface MacPrimitive {
    fun computeMac(data: ByteArray): ByteArray
}
