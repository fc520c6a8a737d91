package app.ads

import kotlinx.coroutines.CoroutineScope

/** Runs [block] as a coroutine's body and answers its result. [completion] is the shrunk form's slot. */
class AdTaskRunner(val block: () -> Any?, completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = block()
}
