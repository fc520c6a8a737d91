// Stand-in for a shrunk datatransport class l2.k_2 (a transport context: c its priority, b a copy with another).
package l2

open class k_2(@JvmField val c: i2.d_2? = null) {
    open fun b(priority: i2.d_2): k_2 = k_2(priority)
}
