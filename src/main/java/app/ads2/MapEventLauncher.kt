/*
 * Fans out one coroutine per entry of the map-typed uiContext, launched in the scope-typed flags,
 * both inherited from ConfigStore. Each method differs only in the task it builds. Every method
 * returns once launching is done, without waiting for any task.
 */
package app.ads2

import ads.config.ConfigStore
import ads_mobile_sdk.jb
import app.ads.coroutine.CoroutineTask
import app.ads.dispatch.AdListenerCallback
import app.request.RequestContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MapEventLauncher(scope: CoroutineScope, map: Map<*, *>) : ConfigStore(scope, map), EventLauncher {
    /**
     * Each entry becomes a jb task carrying the request context and code 23. A non-String key
     * throws, and an empty map launches nothing.
     */
    override suspend fun launch(requestContext: RequestContext) {
        for ((key, value) in (uiContext as Map<*, *>).entries) {
            (flags as CoroutineScope).launch(
                EmptyCoroutineContext,
                block = CoroutineTask(jb(key as String, value, null, requestContext, 23), null)
            )
        }
    }

    /**
     * Same loop as launch but without a request context: AdListenerCallback code 16 here, 18 in
     * launchAsync.
     */
    override suspend fun launchSuspend() {
        for ((key, value) in (uiContext as Map<*, *>).entries) {
            (flags as CoroutineScope).launch(
                EmptyCoroutineContext,
                block = CoroutineTask(AdListenerCallback(16, key as String, value), null)
            )
        }
    }

    override suspend fun launchAsync() {
        for ((key, value) in (uiContext as Map<*, *>).entries) {
            (flags as CoroutineScope).launch(
                EmptyCoroutineContext,
                block = CoroutineTask(AdListenerCallback(18, key as String, value), null)
            )
        }
    }
}
