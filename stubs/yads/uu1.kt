// Stand-in for the ad SDK class yads.uu1: it only lets the mediation code run.
package yads

open class uu1
