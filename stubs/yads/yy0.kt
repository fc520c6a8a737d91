// Stand-in for the ad SDK class yads.yy0: it only lets the mediation code run.
package yads

open class yy0
