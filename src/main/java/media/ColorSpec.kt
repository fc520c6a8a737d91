package media

/** A video's colour space, range and transfer (media3 ColorInfo); [DEFAULT] is SDR BT.709. */
data class ColorSpec(@JvmField val space: Int, @JvmField val range: Int, @JvmField val transfer: Int) {
    fun isValid(): Boolean = space != -1 && range != -1 && transfer != -1

    companion object {
        @JvmField
        val DEFAULT = ColorSpec(1, 2, 3)
    }
}

/** A decoded frame's size. */
typealias FrameInfo = mediautil.FrameSize

/** A media pipeline failure. */
class MediaException(message: String?) : Exception(message)
