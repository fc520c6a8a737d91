package filetypes

/** Checks of a file's leading bytes against known signatures. */
object ByteSignatures {
    /** Whether [bytes] begins with [signature] (unsigned byte values). */
    fun startsWith(bytes: ByteArray, vararg signature: Int): Boolean =
        bytes.size >= signature.size && signature.indices.all { bytes[it].toInt() and 0xFF == signature[it] }

    /** Whether a RIFF container's form type (bytes 8 to 11) is [type]. */
    fun hasRiffType(bytes: ByteArray, vararg type: Int): Boolean =
        bytes.size >= 8 + type.size && type.indices.all { bytes[8 + it].toInt() and 0xFF == type[it] }
}
