// Stand-in for the ad SDK class yads.zd4: it only lets the mediation code run.
package yads

open class zd4 {
    open fun b(): Any = Unit
}
