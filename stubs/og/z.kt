// Stand-in for the ad SDK class og.z: it only lets the mediation code run.
package og

open class z
