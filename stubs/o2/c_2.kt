// Stand-in for the ad SDK class o2.c_2: it only lets the mediation code run.
package o2

enum class c_2 { INVALID_PAYLOD }
