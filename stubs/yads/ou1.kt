// Stand-in for the ad SDK class yads.ou1: it only lets the mediation code run.
package yads

class ou1 {
}
