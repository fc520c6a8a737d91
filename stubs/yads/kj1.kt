// Stand-in for the ad SDK class yads.kj1: it only lets the mediation code run.
package yads

class kj1 {
}
