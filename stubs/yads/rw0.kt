// Stand-in for the ad SDK class yads.rw0: it only lets the mediation code run.
package yads

open class rw0
