// Stand-in for the ad SDK class yads.s51: it only lets the mediation code run.
package yads

open class s51
