// Stand-in for the ad SDK class yads.w7_2: it only lets the mediation code run.
package yads

class w7_2 {
}
