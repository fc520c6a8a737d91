// Stand-in for BidMachine's bundled media3 Format (obfuscated io.bidmachine.media3.common.b_2): n = sample MIME
// type, a = id, d = language, q = initialization data, I = accessibility channel, e_3 = selection flags,
// s = subsample offset, B = colour info. It is built from its fields or from the project's formats.FormatBuilder.
package io.bidmachine.media3.common

import formats.FormatBuilder

class b_2(
    @JvmField val n: String?,
    @JvmField val e_3: Int = 0,
    @JvmField val d: String? = null,
    @JvmField val I: Int = -1,
    @JvmField val q: List<ByteArray>? = null,
    @JvmField val a: String? = null,
    @JvmField val s: Long = Long.MAX_VALUE,
    private val containerMimeType: String? = null,
    @JvmField val B: media.ColorSpec? = null,
) {
    constructor(builder: FormatBuilder) : this(
        builder.sampleMimeType, builder.selectionFlags, builder.language, builder.accessibilityChannel,
        builder.initializationData, builder.id, builder.subsampleOffsetUs, builder.containerMimeType, builder.colorSpec,
    )

    /** A builder holding this format's fields. */
    fun a(): FormatBuilder = FormatBuilder().also {
        it.id = a; it.containerMimeType = containerMimeType; it.sampleMimeType = n; it.language = d
        it.initializationData = q; it.accessibilityChannel = I; it.selectionFlags = e_3; it.subsampleOffsetUs = s
        it.colorSpec = B
    }
}
