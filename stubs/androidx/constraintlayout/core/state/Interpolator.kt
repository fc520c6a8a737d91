// Stand-in for constraintlayout-core's Interpolator (Google's Maven only).
package androidx.constraintlayout.core.state

fun interface Interpolator {
    fun getInterpolation(value: Float): Float
}
