// Stand-in for the ad SDK class yads.hk5: it only lets the mediation code run.
package yads

open class hk5 {
    open fun requestLayout(): Any = Unit
}
