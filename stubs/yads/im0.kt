// Stand-in for the ad SDK class yads.im0: it only lets the mediation code run.
package yads

open class im0
