// Stand-in for the ad SDK class yads.tb1: it only lets the mediation code run.
package yads

open class tb1
