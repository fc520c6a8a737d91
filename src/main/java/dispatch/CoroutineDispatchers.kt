package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the ad code runs its scopes on. */
open class CoroutineDispatchers {
    open fun scopeDispatcher(): CoroutineDispatcher = Dispatchers.Default
}
