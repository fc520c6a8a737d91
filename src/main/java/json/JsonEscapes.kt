package json

/** How JSON string characters below 0x60 are escaped: marker 0 none, 1 by [REPLACEMENTS], else "\" and the marker char. */
object JsonEscapes {
    @JvmField
    val REPLACEMENTS: Array<String?> = arrayOfNulls<String>(93).also { table ->
        for (c in 0 until 0x20) table[c] = "\\u" + "%04x".format(c)
    }

    @JvmField
    val MARKERS: ByteArray = ByteArray(93).also { markers ->
        for (c in 0 until 0x20) markers[c] = 1
        markers['"'.code] = '"'.code.toByte()
        markers['\\'.code] = '\\'.code.toByte()
        markers['\t'.code] = 't'.code.toByte()
        markers['\b'.code] = 'b'.code.toByte()
        markers['\n'.code] = 'n'.code.toByte()
        markers['\r'.code] = 'r'.code.toByte()
        markers[0x0c] = 'f'.code.toByte()
    }
}
