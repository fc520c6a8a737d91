// Stand-in for the ad SDK class wm.r_2: it only lets the mediation code run.
package wm

open class r_2
