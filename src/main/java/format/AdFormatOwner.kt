package format

/** Owns an ad format; [k] is its key. */
class AdFormatOwner(private val key: String) {
    fun k(): String = key
}
