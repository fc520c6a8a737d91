// Stand-in for the ad SDK class yads.nw4: it only lets the mediation code run.
package yads

open class nw4
