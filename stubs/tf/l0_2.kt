// Stand-in for an SDK's shrunk coroutine scope holder (tf.l0_2): the scope its init launches work in.
package tf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object l0_2 {
    @JvmField
    val a: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
