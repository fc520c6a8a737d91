// Stand-in for a shrunk size helper (obfuscated uj.o_2.y): the size limit [max] scaled by [ratio]'s bound, at most max.
package uj

object o_2 {
    @JvmStatic
    fun y(option: Any?, max: Float, ratio: Float): Float = max
}
