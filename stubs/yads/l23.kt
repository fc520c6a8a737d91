// Stand-in for the ad SDK class yads.l23: it only lets the mediation code run.
package yads

class l23 {
}
