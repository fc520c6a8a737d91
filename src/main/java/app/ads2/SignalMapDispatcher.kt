/*
 * Forwards each signal event to every listener entry in the map-typed uiContext inherited from
 * ConfigStore. It launches one coroutine per entry in the scope-typed flags, each running an
 * AdListenerCallback with an event code. Methods return after launching and never await the
 * callbacks.
 */
package app.ads2

import ads.config.ConfigStore
import app.ads.coroutine.CoroutineTask
import app.ads.dispatch.AdListenerCallback
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SignalMapDispatcher(scope: CoroutineScope, listeners: Map<*, *>) :
    ConfigStore(scope, listeners), SignalListener {

    /**
     * Codes are 9 for a signal, 6 when cleared and 8 when updated. Keys must be Strings or the
     * cast throws, and an empty map launches nothing.
     */
    override suspend fun onSignal() {
        for ((key, value) in (uiContext as Map<*, *>).entries) {
            (flags as CoroutineScope).launch(
                EmptyCoroutineContext,
                block = CoroutineTask(AdListenerCallback(9, key as String, value), null)
            )
        }
    }

    override suspend fun onSignalCleared() {
        for ((key, value) in (uiContext as Map<*, *>).entries) {
            (flags as CoroutineScope).launch(
                EmptyCoroutineContext,
                block = CoroutineTask(AdListenerCallback(6, key as String, value), null)
            )
        }
    }

    override suspend fun onSignalUpdated() {
        for ((key, value) in (uiContext as Map<*, *>).entries) {
            (flags as CoroutineScope).launch(
                EmptyCoroutineContext,
                block = CoroutineTask(AdListenerCallback(8, key as String, value), null)
            )
        }
    }
}
