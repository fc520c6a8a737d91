package app.text

/** A log message about a cache holder; kind 9 tells it is being released. */
class HolderMessage(val holder: Any?, val kind: Int) {
    override fun toString(): String = "Release holder $holder"
}
