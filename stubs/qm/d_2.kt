// Stand-in for the ad SDK class qm.d_2: it only lets the mediation code run.
package qm

open class d_2
