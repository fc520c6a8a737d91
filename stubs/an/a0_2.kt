// Stand-in for the ad SDK class an.a0_2: it only lets the mediation code run.
package an

open class a0_2
