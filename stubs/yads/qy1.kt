// Stand-in for the ad SDK class yads.qy1: it only lets the mediation code run.
package yads

class qy1 {
}
