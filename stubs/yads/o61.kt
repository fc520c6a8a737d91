// Stand-in for the ad SDK class yads.o61: it only lets the mediation code run.
package yads

class o61 {
}
