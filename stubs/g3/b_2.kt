// Stand-in for the ad SDK class g3.b_2: it only lets the mediation code run.
package g3

open class b_2
