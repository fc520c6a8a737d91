// Stand-in for the ad SDK class yads.pg1: it only lets the mediation code run.
package yads

open class pg1
