package app.util2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app's background work runs on. */
class AppDispatchers {
    fun io(): CoroutineDispatcher = Dispatchers.IO

    companion object {
        @JvmField
        val instance = AppDispatchers()
    }
}
