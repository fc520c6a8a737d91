// Stand-in for a shrunk media3 player (cg.c0_2): its track-selection parameters (L) and setting them (X).
package cg

open class c0_2 : aj.m_2() {
    var parameters: Any? = null

    fun L(): Any? = parameters

    fun X(parameters: Any?) {
        this.parameters = parameters
    }
}
