// Stand-in for the ad SDK class yads.c24: it only lets the mediation code run.
package yads

open class c24
