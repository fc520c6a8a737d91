// Stand-in for the ad SDK class yads.u51: it only lets the mediation code run.
package yads

class u51 {
}
