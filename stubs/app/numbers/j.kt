// Stand-in for the ad SDK class app.numbers.j: it only lets the mediation code run.
package app.numbers

open class j
