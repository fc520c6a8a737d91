// Stand-in for the ad SDK class yads.yg1: it only lets the mediation code run.
package yads

open class yg1
