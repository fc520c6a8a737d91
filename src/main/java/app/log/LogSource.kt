package app.log

/** The tag a component logs under. */
class LogSource(val tag: String) {
    override fun toString(): String = tag
}
