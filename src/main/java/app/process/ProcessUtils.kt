package app.process

object ProcessUtils {
    /** Ends [process] and frees what it holds. */
    @JvmStatic
    fun release(process: Process) {
        process.destroy()
    }
}
