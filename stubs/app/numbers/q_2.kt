// Stand-in for a shrunk SDK helper app.numbers.q_2 (h0: whether a file extension is one it keeps); here none is kept.
package app.numbers

object q_2 {
    @JvmStatic
    fun h0(extension: String): Boolean = false
}
