// Stand-in for the ad SDK class kotlinx.serialization.internal.z1_2: it only lets the mediation code run.
package kotlinx.serialization.internal

open class z1_2 {
    companion object {
        @JvmStatic
        fun a(p0: kotlinx.serialization.internal.z1_2?, p1: Int?): Any = Unit
    }
}
