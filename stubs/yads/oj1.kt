// Stand-in for the ad SDK class yads.oj1: it only lets the mediation code run.
package yads

open class oj1
