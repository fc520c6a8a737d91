// Stand-in for the ad SDK class yads.ca1: it only lets the mediation code run.
package yads

class ca1 {
}
