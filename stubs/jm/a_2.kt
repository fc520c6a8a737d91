// Stand-in for kotlin.jvm.functions.Function0 under its shrunk name jm.a_2.
package jm

typealias a_2 = Function0<Any?>
