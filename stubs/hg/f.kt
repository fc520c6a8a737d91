// Stand-in for the ad SDK class hg.f: it only lets the mediation code run.
package hg

open class f {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
}
