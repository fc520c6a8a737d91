// Stand-in for the ad SDK class r2.f: it only lets the mediation code run.
package r2

open class f {
    @JvmField var c: Any? = null
    @JvmField var i: Any? = null
}
