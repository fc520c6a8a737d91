// Stand-in for kotlinx.coroutines.internal.MainDispatcherLoader under its shrunk name bn.o_2 (a: the main dispatcher).
package bn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object o_2 {
    @JvmStatic
    val a: MainCoroutineDispatcher
        get() = Dispatchers.Main
}
