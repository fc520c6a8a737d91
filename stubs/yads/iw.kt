// Stand-in for the ad SDK class yads.iw: it only lets the mediation code run.
package yads

open class iw
