package dispatch

import app.icons.DispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers: results on main, blocking work on io, computation on the shared context. */
open class CoroutineDispatchers : DispatcherProvider {
    override fun dispatcher(): CoroutineDispatcher = Dispatchers.Main

    fun io(): CoroutineDispatcher = Dispatchers.IO

    fun background(): CoroutineDispatcher = Dispatchers.Default

    fun createContext(): CoroutineContext = Dispatchers.Default

    /** The dispatcher an ad state's scope runs on. */
    fun scopeDispatcher(): CoroutineDispatcher = Dispatchers.Default

    companion object {
        @JvmField
        val shared = CoroutineDispatchers()
    }
}
