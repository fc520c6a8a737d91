// Stand-in for Tink's shrunk AEAD parameter and key classes: w4.i = the output-prefix variant (h TINK, i CRUNCHY,
// j NO_PREFIX), w4.j = AesCtrHmacAeadParameters (a AES key size, b_4 HMAC key size, e variant, a() id required),
// w4.f = AesCtrHmacAeadKey, w4.n_2 = AesGcmParameters and w4.q_2 = AesEaxParameters (key, IV, tag size, variant).
package w4

import p5.a_2

class i private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val h = i("TINK")
        @JvmField val i = i("CRUNCHY")
        @JvmField val j = i("NO_PREFIX")
    }
}

class j(@JvmField val a: Int, @JvmField val b_4: Int, @JvmField val e: i) {
    fun a() = e != i.j
}

class f(
    @JvmField val parameters: j,
    aesKey: kg.b_2,
    hmacKey: kg.b_2,
    @JvmField val outputPrefix: a_2,
    @JvmField val idRequirement: Int?,
)

class n_2(@JvmField val keySizeBytes: Int, @JvmField val ivSizeBytes: Int, @JvmField val tagSizeBytes: Int, @JvmField val variant: i)

class q_2(@JvmField val keySizeBytes: Int, @JvmField val ivSizeBytes: Int, @JvmField val tagSizeBytes: Int, @JvmField val variant: i)
