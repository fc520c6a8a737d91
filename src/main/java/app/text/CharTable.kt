package app.text

object CharTable {
    /** The hex digits, lower case. */
    @JvmField
    val CHARS = "0123456789abcdef".toCharArray()
}
