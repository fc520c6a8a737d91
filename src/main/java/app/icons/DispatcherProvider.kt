package app.icons

import kotlinx.coroutines.CoroutineDispatcher

/** Gives the dispatcher that request results are delivered on. */
fun interface DispatcherProvider {
    fun dispatcher(): CoroutineDispatcher
}
