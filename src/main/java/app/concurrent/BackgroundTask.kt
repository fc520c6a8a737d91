package app.concurrent

/** Work run off the main thread; [kind] says what sort of work it is. */
abstract class BackgroundTask(@JvmField val kind: Int) : Runnable {
    abstract fun execute()

    override fun run() = execute()
}
