// Stand-in for the ad SDK class yads.ia5: it only lets the mediation code run.
package yads

open class ia5
