// Stand-in for the ad SDK class io.flutter.plugins.imagepicker.s_2: it only lets the mediation code run.
package io.flutter.plugins.imagepicker

open class s_2(@JvmField val a: Int, @JvmField val c: Sink) {
    @JvmField val b = ArrayList<Any?>()
    @JvmField var error: Throwable? = null

    open fun b(error: Throwable?) {
        this.error = error
    }

    fun interface Sink {
        fun h(results: List<Any?>)
    }
}
