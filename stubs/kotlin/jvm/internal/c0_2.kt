// Stand-in for Kotlin's Ref.ObjectRef under its shrunk name kotlin.jvm.internal.c0_2.
package kotlin.jvm.internal

typealias c0_2 = Ref.ObjectRef<Any?>
