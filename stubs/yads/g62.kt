// Stand-in for the ad SDK class yads.g62: it only lets the mediation code run.
package yads

open class g62
