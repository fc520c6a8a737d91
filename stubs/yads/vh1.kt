// Stand-in for the ad SDK class yads.vh1: it only lets the mediation code run.
package yads

open class vh1
