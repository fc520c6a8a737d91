// Stand-in for the ad SDK class i3.e: it only lets the mediation code run.
package i3

open class e
