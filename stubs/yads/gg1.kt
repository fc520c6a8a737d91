// Stand-in for the ad SDK class yads.gg1: it only lets the mediation code run.
package yads

open class gg1
