// Stand-in for the ad SDK class yads.oi5: it only lets the mediation code run.
package yads

open class oi5
