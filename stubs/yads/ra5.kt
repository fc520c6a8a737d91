// Stand-in for the ad SDK class yads.ra5: it only lets the mediation code run.
package yads

open class ra5
