// Stand-in for kotlinx.coroutines.Dispatchers under its shrunk name wm.p0_2 (a: the dispatcher for blocking calls).
package wm

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object p0_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.IO
}
