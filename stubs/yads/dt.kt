// Stand-in for the ad SDK class yads.dt: it only lets the mediation code run.
package yads

class dt {
}
