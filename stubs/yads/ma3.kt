// Stand-in for the ad SDK class yads.ma3: it only lets the mediation code run.
package yads

class ma3 {
}
