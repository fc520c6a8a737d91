// Stand-in for the ad SDK interface pk.b_2 (a supplier): it only lets the mediation code run.
package pk

interface b_2 {
    fun get(): Any?
}
