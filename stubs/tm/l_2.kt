// Stand-in for an SDK object under the shrunk name tm.l_2 that takes an int (d).
package tm

open class l_2 {
    open fun d(p0: Int): Any = Unit
}
