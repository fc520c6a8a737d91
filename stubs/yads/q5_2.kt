// Stand-in for the ad SDK class yads.q5_2: it only lets the mediation code run.
package yads

open class q5_2
