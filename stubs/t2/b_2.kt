// Stand-in for the ad SDK class t2.b_2: it only lets the mediation code run.
package t2

interface b_2 {
    fun execute(): Any?
}
