// Stand-in for the ad SDK class yads.ii2: it only lets the mediation code run.
package yads

class ii2 {
}
