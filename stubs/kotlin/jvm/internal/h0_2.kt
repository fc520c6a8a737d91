// Stand-in for Kotlin's TypeReference under its shrunk name kotlin.jvm.internal.h0_2 (a: its text).
package kotlin.jvm.internal

class h0_2(@JvmField val type: kotlin.reflect.KType) : kotlin.reflect.KType by type {
    fun a(convertPrimitiveToWrapper: Boolean): String = type.toString()
}
