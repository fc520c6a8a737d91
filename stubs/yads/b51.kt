// Stand-in for the ad SDK class yads.b51: it only lets the mediation code run.
package yads

class b51 {
}
