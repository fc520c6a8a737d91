// Stand-in for the ad SDK class gl.q_2: it only lets the mediation code run.
package gl

open class q_2 {
    open fun b(): Any = Unit
}
