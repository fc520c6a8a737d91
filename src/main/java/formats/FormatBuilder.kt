package formats

/** The fields a media format is built from (media3's Format.Builder). */
class FormatBuilder {
    var id: String? = null
    var containerMimeType: String? = null
    var sampleMimeType: String? = null
    var subsampleOffsetUs: Long = Long.MAX_VALUE
    var selectionFlags: Int = 0
    var language: String? = null
    var accessibilityChannel: Int = -1
    var initializationData: List<ByteArray>? = null
    var colorSpec: media.ColorSpec? = null

    fun build() = io.bidmachine.media3.common.b_2(this)
}
