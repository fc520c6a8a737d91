package model

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName

/** The context element ad work adds to the context it runs in. */
class ContextProvider(private val name: String) {
    fun element(): CoroutineContext = CoroutineName(name)

    companion object {
        @JvmField
        val shared = ContextProvider("ads")
    }
}
