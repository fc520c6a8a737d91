package values

/** Reads a value as a float, an int or a string; null when it is not of that type. */
class ValueReader(@JvmField val kind: Int) {
    fun readFloat(value: Any): Float? = value as? Float

    fun readInt(value: Any): Int? = value as? Int

    fun readString(value: Any): String? = value as? String
}
