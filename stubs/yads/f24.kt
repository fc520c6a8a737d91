// Stand-in for the ad SDK class yads.f24: it only lets the mediation code run.
package yads

open class f24
