package source

/** How media is delivered: streamed, or downloaded ahead. */
enum class DeliveryType { STREAM, PRELOAD }

/** The URLs to play and how they are delivered. */
class BufferSource(@JvmField val urls: List<*>, @JvmField val type: DeliveryType)

/** A local file by its path. */
class FileSource(@JvmField val path: String)

object SourceLambdas {
    /** A candidate's URL: its text. */
    @JvmField
    val MAP_TO_URL: (Any?) -> Any? = { it?.toString() }

    /** Keeps non-blank URLs. */
    @JvmField
    val FILTER_URL: (Any?) -> Boolean = { it is String && it.isNotBlank() }
}
