// Stand-in for the ad SDK class yads.my1: it only lets the mediation code run.
package yads

class my1 {
}
