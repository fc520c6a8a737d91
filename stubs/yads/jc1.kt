// Stand-in for the ad SDK class yads.jc1: it only lets the mediation code run.
package yads

interface jc1 {
    fun d()
}
