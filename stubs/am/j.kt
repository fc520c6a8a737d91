// Stand-in for kotlin.coroutines.EmptyCoroutineContext under its shrunk name am.j.b.
package am

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object j {
    @JvmField
    val b: CoroutineContext = EmptyCoroutineContext
}
