package app.util2

import kotlin.coroutines.CoroutineContext

/** Holds the dispatcher a session's scope runs on. */
interface ConsentCallback {
    val dispatcher: CoroutineContext
}
