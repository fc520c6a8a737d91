// Stand-in for the ad SDK class yads.c75: it only lets the mediation code run.
package yads

open class c75
