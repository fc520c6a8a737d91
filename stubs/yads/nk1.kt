// Stand-in for the ad SDK class yads.nk1: it only lets the mediation code run.
package yads

open class nk1
