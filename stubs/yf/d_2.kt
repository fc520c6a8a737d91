// Stand-in for the ad SDK class yf.d_2: it only lets the mediation code run.
package yf

interface d_2 {
    fun get(): Any?
}
