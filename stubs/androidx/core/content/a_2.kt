// Stand-in for a shrunk androidx.core helper (a_2.n) that the published androidx.core lacks: a fresh lock object.
package androidx.core.content

object a_2 {
    @JvmStatic
    fun n(): Any = Any()
}
