// Stand-in for the ad SDK class yads.ge3: it only lets the mediation code run.
package yads

class ge3 {
}
