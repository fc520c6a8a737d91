// Stand-in for the ad SDK class pk.b_2: it only lets the mediation code run.
package pk

interface b_2 {
    fun accept(target: Any?)
}
