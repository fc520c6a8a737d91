// Stand-in for the ad SDK class yads.qt1: it only lets the mediation code run.
package yads

open class qt1
