// Stand-in for the ad SDK class yads.z31: it only lets the mediation code run.
package yads

open class z31
