// Stand-in for the ad SDK class b2.a_2: it only lets the mediation code run.
package b2

open class a_2 {
    @JvmField var f_2: Any? = null
}
