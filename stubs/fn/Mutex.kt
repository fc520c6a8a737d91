// Stand-ins for kotlinx.coroutines.sync's Mutex (fn.a_2) and MutexImpl (fn.c_2) under shrunk names: `e` locks
// with an explicit continuation, `g` unlocks; they hand on to the real Mutex.
package fn

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex

interface a_2 {
    fun e(completion: Continuation<Any?>): Any?
}

class c_2 : a_2 {
    val mutex = Mutex()

    override fun e(completion: Continuation<Any?>): Any? =
        (suspend { mutex.lock(null) }).startCoroutineUninterceptedOrReturn(completion)

    fun g(owner: Any?) = mutex.unlock(owner)
}
