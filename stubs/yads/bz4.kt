// Stand-in for the ad SDK class yads.bz4: it only lets the mediation code run.
package yads

open class bz4
