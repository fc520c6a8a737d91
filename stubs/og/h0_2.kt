// Stand-in for the ad SDK class og.h0_2: it only lets the mediation code run.
package og

open class h0_2 {
    open fun g(p0: Any?, p1: Any?, p2: z?): Any = Unit
}
