// Stand-in for the ad SDK class yads.s41: it only lets the mediation code run.
package yads

class s41 {
}
