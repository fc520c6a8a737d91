// Stand-in for a shrunk androidx.core helper (a_2) that the published androidx.core lacks: a fresh lock object (n);
// a prefix and a value as one string (g).
package androidx.core.content

object a_2 {
    @JvmStatic
    fun n(): Any = Any()

    @JvmStatic
    fun g(value: Any?, prefix: String): String = prefix + value
}
