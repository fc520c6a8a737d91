// Stand-in for a shrunk androidx.core helper (a_2.n) that the published androidx.core lacks: a fresh lock object;
// B logs an unexpected value under a tag.
package androidx.core.content

object a_2 {
    @JvmStatic
    fun n(): Any = Any()

    @JvmStatic
    fun B(value: Int, message: String, tag: String) {
        android.util.Log.w(tag, message + value)
    }
}
