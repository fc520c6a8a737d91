// Stand-in for the ad SDK class yads.kw0: it only lets the mediation code run.
package yads

class kw0 {
}
