// Stand-in for a shrunk SDK callback (bk.c_2: o = failure with its error bk.b_2, onSuccess = a result) and the
// value handed first to its continuations (bk.g).
package bk

open class b_2(@JvmField val message: String?)

open class g

interface c_2 {
    fun o(error: b_2?)

    fun onSuccess(result: Any?)
}
