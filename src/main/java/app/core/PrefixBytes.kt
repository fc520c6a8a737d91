package app.core

import java.nio.ByteBuffer

/** The output prefix put before a primitive's output: none, or a start byte and the key id. */
class PrefixBytes private constructor(private val bytes: ByteArray) {
    fun toByteArray(): ByteArray = bytes.copyOf()

    companion object {
        @JvmField
        val EMPTY = PrefixBytes(ByteArray(0))

        /** 0x00 and the id (LEGACY and CRUNCHY keys). */
        @JvmStatic
        fun legacy(id: Int): PrefixBytes = PrefixBytes(ByteBuffer.allocate(5).put(0).putInt(id).array())

        /** 0x01 and the id (TINK keys). */
        @JvmStatic
        fun standard(id: Int): PrefixBytes = PrefixBytes(ByteBuffer.allocate(5).put(1).putInt(id).array())
    }
}
