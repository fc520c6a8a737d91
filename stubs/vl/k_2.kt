// Stand-in for kotlin.Pair under its shrunk name vl.k_2, with its shrunk fields b (first) and c (second).
package vl

typealias k_2 = Pair<Any?, Any?>

val k_2.b: Any?
    get() = first

val k_2.c: Any?
    get() = second
