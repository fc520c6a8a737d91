// Stand-in for the ad SDK class yads.e03: it only lets the mediation code run.
package yads

interface e03 {
    fun a(listener: Any?, flags: s42)
}
