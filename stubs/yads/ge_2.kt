// Stand-in for the ad SDK class yads.ge_2: it only lets the mediation code run.
package yads

open class ge_2
