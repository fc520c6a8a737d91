// Stand-in for the ad SDK class yads.he1: it only lets the mediation code run.
package yads

class he1 {
}
