// Stand-in for the ad SDK class yads.a81: it only lets the mediation code run.
package yads

class a81 {
}
