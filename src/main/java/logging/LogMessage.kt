package logging

/** A log message chosen by kind. */
class LogMessage(@JvmField val kind: Int) {
    override fun toString() = "LogMessage($kind)"
}
