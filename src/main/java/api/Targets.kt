package api

import kotlinx.coroutines.CoroutineDispatcher

/** An object a resolved click is handed to. */
interface TargetObject {
    fun onClickResolved(extra: Any?)
}

/** An ad element a script can click. */
interface AdElement {
    fun simulateClick(extra: Any?)
}

/** An element a script can start. */
interface Startable {
    fun start(options: String)
}

/** The dispatchers callbacks run on. */
interface DispatcherProvider {
    fun main(): CoroutineDispatcher
}
