// Stand-in for the ad SDK class yads.j73: it only lets the mediation code run.
package yads

open class j73
