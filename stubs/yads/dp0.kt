// Stand-in for the ad SDK class yads.dp0: it only lets the mediation code run.
package yads

open class dp0
