// Stand-in for the ad SDK class yads.ei4: it only lets the mediation code run.
package yads

open class ei4
