// Stand-in for the ad SDK class o1.a_2: it only lets the mediation code run.
package o1

open class a_2(@JvmField val owner: Any?, @JvmField val kind: Int)
