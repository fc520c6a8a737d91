package app.ads4

import app.callbacks.ActionCallback

/** Collects each answer into [results] and hands it on to [callback]. */
class ResultCallback(
    private val results: ArrayList<Any?>,
    private val callback: ActionCallback,
    private val kind: Int,
) : ActionCallback {
    override fun invoke(value: Any?): Any {
        results.add(value)
        return callback(value)
    }
}
