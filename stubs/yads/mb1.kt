// Stand-in for the ad SDK class yads.mb1: it only lets the mediation code run.
package yads

open class mb1
