/*
 * Makes coroutine scopes whose SupervisorJob replaces any Job in the context, so a failed child
 * cancels no siblings.
 */
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** Builds coroutine scopes. */
object Scopes {
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context + SupervisorJob())
}
