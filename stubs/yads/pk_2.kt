// Stand-in for the ad SDK class yads.pk_2: it only lets the mediation code run.
package yads

open class pk_2 {
    open fun b(): Any = Unit
}
