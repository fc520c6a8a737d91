// Stand-in for the ad SDK class i2.d_2: it only lets the mediation code run.
package i2

enum class d_2 { DEFAULT, VERY_LOW, HIGHEST }
