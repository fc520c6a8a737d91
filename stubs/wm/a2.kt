// Stand-in for a kotlinx-style collecting target under the shrunk name wm.a2: keeps the values handed to it.
package wm

class a2 {
    val values = ArrayList<Any?>()
}
