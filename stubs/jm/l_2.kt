// Stand-in for kotlin.jvm.functions.Function1 under its shrunk name jm.l_2.
package jm

typealias l_2 = Function1<Any?, Any?>
