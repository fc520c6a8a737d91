// Stand-in for the ad SDK class t2.c_2: it only lets the mediation code run.
package t2

interface c_2
