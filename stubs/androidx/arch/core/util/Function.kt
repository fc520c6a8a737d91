// Stand-in for androidx arch core's Function (Google's Maven only).
package androidx.arch.core.util

fun interface Function<I, O> {
    fun apply(input: I): O
}
