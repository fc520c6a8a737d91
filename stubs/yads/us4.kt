// Stand-in for the ad SDK class yads.us4: it only lets the mediation code run.
package yads

open class us4
