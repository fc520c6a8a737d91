package an

import kotlinx.coroutines.CoroutineScope

// The shrunk name an.f of CoroutineTask, in the shrunk argument order (capture, completion, kind).

/** [CoroutineTask] kind [kind] on [capture]; [completion] is the shrunk form's slot, callers pass null. */
fun f(capture: Any?, completion: Any?, kind: Int): CoroutineTask = CoroutineTask(capture, kind)

/** [CoroutineTask] kind 10, running [block] as a coroutine's body. */
@Suppress("UNCHECKED_CAST")
fun f(block: Any?, completion: Any?): suspend CoroutineScope.() -> Unit =
    CoroutineTask(block as suspend (CoroutineScope) -> Any?) as suspend CoroutineScope.() -> Unit
