package text

/** A growing char buffer: [array] holds [size] chars of text. */
class WorkBuffer(initialCapacity: Int, @JvmField val tables: Any?) {
    @JvmField var array: Any = CharArray(maxOf(initialCapacity, 16))
    @JvmField var size = 0

    /** Makes room for [additional] more chars after [oldSize]; returns [oldSize]. */
    fun ensureCapacity(oldSize: Int, additional: Int): Int {
        val chars = array as CharArray
        val needed = oldSize + additional
        if (chars.size <= needed) array = chars.copyOf(maxOf(needed, chars.size * 2))
        return oldSize
    }

    fun write(text: String) {
        ensureCapacity(size, text.length)
        text.toCharArray(array as CharArray, size, 0, text.length)
        size += text.length
    }

    override fun toString() = String(array as CharArray, 0, size)
}
