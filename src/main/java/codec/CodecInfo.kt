package codec

/** A media codec's name and MIME type. */
class CodecInfo(@JvmField val name: String, @JvmField val mimeType: String)
