/*
 * Relays every lifecycle callback to each registered listener by launching one coroutine per
 * listener-map entry on the scope held by ConfigStore. Each coroutine wraps a
 * ListenerInvokeCoroutine built from the entry's name, the listener and an int selecting the
 * listener call. Callbacks return once the coroutines are launched, without waiting for them.
 * Listeners may therefore run after the callback, in an order set by the scope's dispatcher. An
 * empty map launches nothing.
 */
package app.ads2

import app.ads.coroutine.CoroutineTask
import app.ads4.ListenerInvokeCoroutine
import ads.config.ConfigStore
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LifecycleEventDispatcher(scope: CoroutineScope, listeners: Map<String, LifecycleListener>) :
    ConfigStore(scope, listeners),
    LifecycleListener {

    public override fun onStart() {
        // The last ListenerInvokeCoroutine argument is the case of the listener call: 10 onStart
        // here, 5 onCreate, and 13 onUserLeaveHint for onAttach; the others pass their namesake.
        for ((adapterName, listener) in this.listeners as Map<String, Any?>) {
            // The same ConfigStore scope is shared by every launch; only the cast repeats per
            // entry.
            val scope = this.scope as CoroutineScope
            // EmptyCoroutineContext adds nothing, so the coroutine runs in the scope's own
            // context, and its failure is handled by that scope's job.
            scope.launch(
                EmptyCoroutineContext,
                block = CoroutineTask(ListenerInvokeCoroutine(adapterName, listener, null, 10), null)
            )
        }
    }

    public override fun onResume() {
        for ((adapterName, listener) in this.listeners as Map<String, Any?>) {
            val scope = this.scope as CoroutineScope
            scope.launch(
                EmptyCoroutineContext,
                block = CoroutineTask(ListenerInvokeCoroutine(adapterName, listener, null, 9), null)
            )
        }
    }

    public override fun onRestart() {
        for ((adapterName, listener) in this.listeners as Map<String, Any?>) {
            val scope = this.scope as CoroutineScope
            scope.launch(
                EmptyCoroutineContext,
                block = CoroutineTask(ListenerInvokeCoroutine(adapterName, listener, null, 8), null)
            )
        }
    }

    public override fun onCreate() {
        for ((adapterName, listener) in this.listeners as Map<String, Any?>) {
            val scope = this.scope as CoroutineScope
            scope.launch(
                EmptyCoroutineContext,
                block = CoroutineTask(ListenerInvokeCoroutine(adapterName, listener, null, 5), null)
            )
        }
    }

    public override fun onAttach() {
        for ((adapterName, listener) in this.listeners as Map<String, Any?>) {
            val scope = this.scope as CoroutineScope
            scope.launch(
                EmptyCoroutineContext,
                block = CoroutineTask(ListenerInvokeCoroutine(adapterName, listener, null, 13), null)
            )
        }
    }

    /**
     * Launched like the others, so destroy work for a listener can still be pending or running
     * when this returns.
     */
    public override fun onDestroy() {
        for ((adapterName, listener) in this.listeners as Map<String, Any?>) {
            val scope = this.scope as CoroutineScope
            scope.launch(
                EmptyCoroutineContext,
                block = CoroutineTask(ListenerInvokeCoroutine(adapterName, listener, null, 6), null)
            )
        }
    }

    public override fun onPause() {
        for ((adapterName, listener) in this.listeners as Map<String, Any?>) {
            val scope = this.scope as CoroutineScope
            scope.launch(
                EmptyCoroutineContext,
                block = CoroutineTask(ListenerInvokeCoroutine(adapterName, listener, null, 7), null)
            )
        }
    }

    public override fun onStop() {
        for ((adapterName, listener) in this.listeners as Map<String, Any?>) {
            val scope = this.scope as CoroutineScope
            scope.launch(
                EmptyCoroutineContext,
                block = CoroutineTask(ListenerInvokeCoroutine(adapterName, listener, null, 12), null)
            )
        }
    }
}
