// Stand-in for the ad SDK class qb.e: it only lets the mediation code run.
package qb

open class e {
    @JvmField val f = ArrayList<Any?>()
    @JvmField var l: Any? = null
}
