// Stand-in for kotlinx.coroutines.scheduling.DefaultScheduler under its shrunk name dn.e (d: the instance).
package dn

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object e {
    @JvmField
    val d: CoroutineDispatcher = Dispatchers.Default
}
