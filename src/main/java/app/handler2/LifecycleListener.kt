/*
 * A one-method listener interface whose implementers react to onResume calls.
 */
package app.handler2

interface LifecycleListener {
    fun onResume()
}
