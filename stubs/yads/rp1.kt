// Stand-in for the ad SDK class yads.rp1: it only lets the mediation code run.
package yads

class rp1 {
}
