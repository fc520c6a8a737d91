// Stand-in for the ad SDK class y2.a_2: it only lets the mediation code run.
package y2

open class a_2
