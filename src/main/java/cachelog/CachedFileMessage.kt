package cachelog

/** A log message: [entry] is the url and the cached file used for it. */
class CachedFileMessage(val entry: Pair<*, *>, val kind: Int) {
    override fun toString(): String = "Use cached file ${entry.second} for url ${entry.first}"
}
