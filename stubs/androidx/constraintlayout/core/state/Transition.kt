// Stand-in for constraintlayout-core's Transition (Google's Maven only) with its shrunk easing curves; here each is linear.
package androidx.constraintlayout.core.state

class Transition {
    companion object {
        @JvmStatic fun a(value: Float): Float = value
        @JvmStatic fun b(value: Float): Float = value
        @JvmStatic fun c(value: Float): Float = value
        @JvmStatic fun e(value: Float): Float = value
        @JvmStatic fun f(value: Float): Float = value
        @JvmStatic fun g(value: Float): Float = value
        @JvmStatic fun h(value: Float): Float = value
    }
}
