// Stand-in for the ad SDK class yads.yf1: it only lets the mediation code run.
package yads

open class yf1
