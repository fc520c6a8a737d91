// Stand-ins for the maticoo SDK's shaded Guava Supplier (Z0) and Function (T, its apply renamed a_6).
package com.maticoo.sdk.video.guava

interface Z0 {
    fun get(): Any?
}

interface T {
    fun a_6(input: Any?): Any?
}
