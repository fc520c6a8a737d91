// Stand-in for the ad SDK class yads.y91: it only lets the mediation code run.
package yads

class y91 {
}
