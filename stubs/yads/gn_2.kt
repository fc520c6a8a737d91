// Stand-in for the ad SDK class yads.gn_2: it only lets the mediation code run.
package yads

class gn_2 {
}
