// Stand-in for the ad SDK class yads.nj1: it only lets the mediation code run.
package yads

open class nj1
