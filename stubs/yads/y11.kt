// Stand-in for the ad SDK class yads.y11: it only lets the mediation code run.
package yads

open class y11
