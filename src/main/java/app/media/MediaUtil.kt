package app.media

object MediaUtil {
    @JvmField
    val EMPTY_BYTE_ARRAY = ByteArray(0)
}

object Assertions {
    @JvmStatic
    fun checkArgument(expression: Boolean, message: Any) {
        if (!expression) throw IllegalArgumentException(message.toString())
    }
}
