// Stand-in for Kotlin's FunctionReferenceImpl under its shrunk name kotlin.jvm.internal.j.
package kotlin.jvm.internal

typealias j = FunctionReferenceImpl
