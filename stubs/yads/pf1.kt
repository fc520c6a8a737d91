// Stand-in for the ad SDK class yads.pf1: it only lets the mediation code run.
package yads

open class pf1
