// Stand-in for the ad SDK class yads.of1: it only lets the mediation code run.
package yads

open class of1
