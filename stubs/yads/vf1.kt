// Stand-in for the ad SDK class yads.vf1: it only lets the mediation code run.
package yads

open class vf1
