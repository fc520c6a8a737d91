// Stand-in for BidMachine's bundled media3 Format (obfuscated io.bidmachine.media3.common.b_2), built from
// the project's formats.FormatBuilder: n = sample MIME type, a = id, d = language, q = initialization
// data, I = accessibility channel, e_3 = selection flags, s = subsample offset.
package io.bidmachine.media3.common

import formats.FormatBuilder

class b_2(private val builder: FormatBuilder) {
    @JvmField val n: String? = builder.sampleMimeType
    @JvmField val a: String? = builder.id
    @JvmField val d: String? = builder.language
    @JvmField val q: List<ByteArray>? = builder.initializationData
    @JvmField val I: Int = builder.accessibilityChannel
    @JvmField val e_3: Int = builder.selectionFlags
    @JvmField val s: Long = builder.subsampleOffsetUs

    /** A builder holding this format's fields. */
    fun a(): FormatBuilder = FormatBuilder().also {
        it.id = a; it.containerMimeType = builder.containerMimeType; it.sampleMimeType = n; it.language = d
        it.initializationData = q; it.accessibilityChannel = I; it.selectionFlags = e_3; it.subsampleOffsetUs = s
    }
}
