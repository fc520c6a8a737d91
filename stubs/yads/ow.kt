// Stand-in for the ad SDK class yads.ow: it only lets the mediation code run.
package yads

open class ow
