// Stand-in for the ad SDK class yads.m41: it only lets the mediation code run.
package yads

open class m41
