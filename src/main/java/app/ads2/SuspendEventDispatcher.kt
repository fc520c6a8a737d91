/*
 * Forwards each event to every registered listener by launching one coroutine per listener-map
 * entry on the shared ConfigStore scope. Most methods are suspend, yet none suspends on listener
 * work: each returns after launching. flushEvents does the same from non-suspend code. The event,
 * map or payload object is passed by reference to every launched task, so all listeners receive
 * the same instance.
 */
package app.ads2

import app.ads.coroutine.PayloadDelivery
import app.ads.coroutine.CoroutineTask
import app.ads.dispatch.AdListenerCallback
import app.coroutine.tasks.EventPayload
import ads.config.ConfigStore
import ads_mobile_sdk.n13
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SuspendEventDispatcher(scope: CoroutineScope, listeners: Map<String, SuspendEventListener>) :
    ConfigStore(scope, listeners),
    SuspendEventListener {

    /**
     * The event goes to the shared jb task with the int 26; emitMap uses the same task class with
     * 28.
     */
    public override suspend fun emitEvent(event: n13) {
        for ((adapterName, listener) in this.listeners as Map<String, Any?>) {
            val scope = this.scope as CoroutineScope
            scope.launch(
                EmptyCoroutineContext,
                block = CoroutineTask(
                    ads_mobile_sdk.jb(
                        adapterName,
                        listener,
                        null,
                        event,
                        26
                    ),
                    null
                )
            )
        }
    }

    /**
     * Takes no argument; AdListenerCallback gets 21 here and 22 in flushEvents, along with the
     * entry's name and listener.
     */
    public override suspend fun emitDefault() {
        for ((adapterName, listener) in this.listeners as Map<String, Any?>) {
            val scope = this.scope as CoroutineScope
            scope.launch(
                EmptyCoroutineContext,
                block = CoroutineTask(AdListenerCallback(21, adapterName, listener), null)
            )
        }
    }

    public override fun flushEvents() {
        for ((adapterName, listener) in this.listeners as Map<String, Any?>) {
            val scope = this.scope as CoroutineScope
            scope.launch(
                EmptyCoroutineContext,
                block = CoroutineTask(AdListenerCallback(22, adapterName, listener), null)
            )
        }
    }

    public override suspend fun emitMap(map: Map<String, Any>) {
        for ((adapterName, listener) in this.listeners as Map<String, Any?>) {
            val scope = this.scope as CoroutineScope
            scope.launch(
                EmptyCoroutineContext,
                block = CoroutineTask(
                    ads_mobile_sdk.jb(
                        adapterName,
                        listener,
                        null,
                        map,
                        28
                    ),
                    null
                )
            )
        }
    }

    /**
     * PayloadDelivery receives the payload directly rather than through jb.
     */
    public override suspend fun emitPayload(payload: EventPayload) {
        for ((adapterName, listener) in this.listeners as Map<String, Any?>) {
            val scope = this.scope as CoroutineScope
            scope.launch(
                EmptyCoroutineContext,
                block = CoroutineTask(PayloadDelivery(adapterName, listener, null, payload), null)
            )
        }
    }
}
