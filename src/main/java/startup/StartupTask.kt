package startup

/** A start-up step, handed out by its own provider. */
interface StartupTask {
    fun get(): Any
}
