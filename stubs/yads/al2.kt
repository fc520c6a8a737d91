// Stand-in for the ad SDK class yads.al2: it only lets the mediation code run.
package yads

open class al2
