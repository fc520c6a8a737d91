// Stand-in for the ad SDK class yads.ct: it only lets the mediation code run.
package yads

open class ct
