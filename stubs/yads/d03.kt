// Stand-in for the ad SDK class yads.d03: it only lets the mediation code run.
package yads

interface d03 {
    fun invoke(listener: Any?)
}
