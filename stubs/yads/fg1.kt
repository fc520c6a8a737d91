// Stand-in for the ad SDK class yads.fg1: it only lets the mediation code run.
package yads

open class fg1
