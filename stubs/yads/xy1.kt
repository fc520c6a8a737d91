// Stand-in for the ad SDK class yads.xy1: it only lets the mediation code run.
package yads

open class xy1
