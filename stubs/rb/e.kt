// Stand-in for the ad SDK class rb.e: a queued action (a).
package rb

open class e(@JvmField val a: Runnable)
