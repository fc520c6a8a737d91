package app.ads4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * A suspend block chosen by [kind]: 7 waits until it is cancelled, so a timeout around it paces a
 * loop. [completion] is the shrunk form's continuation slot; callers pass null.
 */
class CoroutineBlock(val arity: Int, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        7 -> awaitCancellation()
        else -> throw IllegalArgumentException("Unknown block $kind")
    }
}
