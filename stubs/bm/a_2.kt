// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under its shrunk name bm.a_2.
package bm

object a_2 {
    val COROUTINE_SUSPENDED: Any
        get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
