// Stand-in for the ad SDK class yads.ie: it only lets the mediation code run.
package yads

open class ie
