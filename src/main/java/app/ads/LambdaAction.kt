package app.ads

/** A log message made on demand; kind 24 tells of a configuration change. */
class LambdaAction(private val arg: Any?, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        24 -> "onConfigurationChanged: $arg"
        else -> arg.toString()
    }
}
