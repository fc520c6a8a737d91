package crypto

import com.google.crypto.tink.internal.Field25519
import java.math.BigInteger

/**
 * Arithmetic in GF(2^255-19) on elements held as ten limbs of alternately 26 and 25 bits (the form
 * Tink's Field25519 uses). Results are written fully reduced into the output array.
 */
object FieldArithmetic {
    private val P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19))
    private val SHIFTS = intArrayOf(0, 26, 51, 77, 102, 128, 153, 179, 204, 230)

    private fun toBig(a: LongArray): BigInteger =
        (0 until 10).fold(BigInteger.ZERO) { acc, i -> acc.add(BigInteger.valueOf(a[i]).shiftLeft(SHIFTS[i])) }

    private fun store(out: LongArray, value: BigInteger) {
        val v = value.mod(P)
        for (i in 0 until 10) {
            val bits = if (i % 2 == 0) 26 else 25
            out[i] = v.shiftRight(SHIFTS[i]).and(BigInteger.ONE.shiftLeft(bits).subtract(BigInteger.ONE)).toLong()
        }
    }

    /** out = a * b. */
    @JvmStatic
    fun mult(out: LongArray, a: LongArray, b: LongArray) = store(out, toBig(a).multiply(toBig(b)))

    /** out = a^2. */
    @JvmStatic
    fun square(out: LongArray, a: LongArray) = mult(out, a, a)

    /** The 32-byte little-endian encoding of [a]. */
    @JvmStatic
    fun contract(a: LongArray): ByteArray {
        val reduced = LongArray(10)
        store(reduced, toBig(a))
        return Field25519.contract(reduced)
    }
}
