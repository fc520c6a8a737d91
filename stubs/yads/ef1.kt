// Stand-in for the ad SDK class yads.ef1: it only lets the mediation code run.
package yads

open class ef1
