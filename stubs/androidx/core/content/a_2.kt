// Stand-in for a shrunk androidx.core helper (a_2) that the published androidx.core lacks: a fresh lock object (n);
// a prefix and a value as one string (g); B logs an unexpected value under a tag; an outlined retry delay,
// min((a - b) * c, d) (C).
package androidx.core.content

object a_2 {
    @JvmStatic
    fun n(): Any = Any()

    @JvmStatic
    fun g(value: Any?, prefix: String): String = prefix + value

    @JvmStatic
    fun B(value: Int, message: String, tag: String) {
        android.util.Log.w(tag, message + value)
    }

    @JvmStatic
    fun C(a: Int, b: Int, c: Int, d: Int): Long = minOf((a - b).toLong() * c, d.toLong())
}
