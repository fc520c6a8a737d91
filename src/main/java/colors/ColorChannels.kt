package colors

/** The red, green and blue channels of an ARGB colour. */
object ColorChannels {
    @JvmStatic
    fun firstChannel(color: Int) = (color shr 16) and 0xff

    @JvmStatic
    fun secondChannel(color: Int) = (color shr 8) and 0xff

    @JvmStatic
    fun thirdChannel(color: Int) = color and 0xff
}
