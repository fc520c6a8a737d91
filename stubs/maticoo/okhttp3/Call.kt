// Stand-in for the ad SDK class maticoo.okhttp3.Call: it only lets the mediation code run.
package maticoo.okhttp3

open class Call
