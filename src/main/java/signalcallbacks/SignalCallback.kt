/*
 * A single-method callback that receives the collected signals as one string.
 */
package signalcallbacks

fun interface SignalCallback {
    fun onSignalsCollected(signals: String)
}
