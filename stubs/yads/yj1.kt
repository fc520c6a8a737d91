// Stand-in for the ad SDK class yads.yj1: it only lets the mediation code run.
package yads

class yj1 {
}
