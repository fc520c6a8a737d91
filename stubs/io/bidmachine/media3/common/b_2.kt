// Stand-in for BidMachine's shrunk copy of media3's Format: n = sample MIME type, e_3 = selection flags,
// d = language, I = accessibility channel, q = initialization data.
package io.bidmachine.media3.common

class b_2(
    @JvmField val n: String?,
    @JvmField val e_3: Int = 0,
    @JvmField val d: String? = null,
    @JvmField val I: Int = -1,
    @JvmField val q: List<ByteArray>? = null,
)
