// Stand-in for the ad SDK class yads.li1: it only lets the mediation code run.
package yads

open class li1
