// Stand-in for the ad SDK class yads.e93: it only lets the mediation code run.
package yads

open class e93
