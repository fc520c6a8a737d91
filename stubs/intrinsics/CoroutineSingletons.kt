// Stand-in for kotlin.coroutines.intrinsics' COROUTINE_SUSPENDED marker under the name intrinsics.CoroutineSingletons.
package intrinsics

object CoroutineSingletons {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
