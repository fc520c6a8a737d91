// Stand-in for the ad SDK class yads.kb1: it only lets the mediation code run.
package yads

open class kb1
