// Stand-in for the ad SDK class yads.z2_2: it only lets the mediation code run.
package yads

open class z2_2
