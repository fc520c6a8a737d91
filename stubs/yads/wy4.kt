// Stand-in for the ad SDK class yads.wy4: it only lets the mediation code run.
package yads

interface wy4
