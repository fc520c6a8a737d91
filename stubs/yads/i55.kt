// Stand-in for the ad SDK class yads.i55: it only lets the mediation code run.
package yads

open class i55
