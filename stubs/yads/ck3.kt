// Stand-in for the ad SDK class yads.ck3: it only lets the mediation code run.
package yads

open class ck3
