// Stand-in for the ad SDK class yads.x51: it only lets the mediation code run.
package yads

open class x51
