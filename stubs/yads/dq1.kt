// Stand-in for the ad SDK class yads.dq1: it only lets the mediation code run.
package yads

open class dq1
