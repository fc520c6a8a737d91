// Stand-in for the ad SDK class yads.s42: it only lets the mediation code run.
package yads

open class s42
