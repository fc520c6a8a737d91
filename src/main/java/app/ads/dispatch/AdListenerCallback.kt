/*
 * Routes one pending listener call, chosen by an integer kind code, to the matching ad listener
 * method, logging the function name before each invocation. dispatch casts the stored target to
 * the concrete type for that code and calls one method on it. Kind 0 instead sends a getProxies
 * request to the core and suspends until the resolver resumes the continuation. Kind 14 runs a
 * guarded media-view ping that an atomic flag limits to once per image handler.
 */
package app.ads.dispatch

import ads_mobile_sdk.ao_2
import ads_mobile_sdk.av2
import ads_mobile_sdk.e7_2
import ads_mobile_sdk.ew1
import ads_mobile_sdk.iw1
import ads_mobile_sdk.zy1

import b.b_2
import app.ads2.e2
import app.ads2.i
import app.ads2.qd
import app.ads2.vb
import app.ads2.x5_2
import app.ads2.y8_2
import app.ads2.z9

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

import net.talnetia.app.core.Core

import org.json.JSONObject

import java.util.UUID

/**
 * Llamada pendiente contra un listener de anuncios: [kind] elige la función a
 * invocar y [target] es el listener (o el scope en la petición de proxies), con
 * un cast al tipo concreto en cada caso.
 */
internal class AdListenerCallback(
    private val kind: Int,
    private val listenerName: String,
    private val target: Any?,
) {
    /**
     * Each branch casts target to its own type, so a target of the wrong type throws
     * ClassCastException after the log line. Any code without a named constant, such as 22 or a
     * negative value, falls into the else branch and is treated as a qd signal-collection call.
     */
    suspend fun dispatch() = when (kind) {
        // Only this branch suspends; the call returns only when ProxyResolver completes or cancels
        // the continuation.
        KIND_PROXIES -> resolveProxies(target as CoroutineScope, listenerName)
        KIND_INSTREAM_VISIBLE -> {
            log("onVisibilityChanged (true)")
            (target as x5_2).a(true)
        }
        KIND_INSTREAM_HIDDEN -> {
            log("onVisibilityChanged (false)")
            (target as x5_2).a(false)
        }
        KIND_LEGACY_CLICK -> {
            log("onAdClicked")
            (target as i).n()
        }
        KIND_LEGACY_DESTROYED -> {
            log("onAdDestroyed")
            (target as i).a()
        }
        // Kind 5 runs the same body as kind 4, so both codes end in a() on an i listener.
        KIND_DECAGON_DESTROYED -> {
            log("onAdDestroyed")
            (target as i).a()
        }
        KIND_MRAID_RESIZED -> {
            log("onMraidAdResized")
            (target as y8_2).d()
        }
        KIND_DECAGON_DISMISSED -> {
            log("onAdDismissedFullscreenContent")
            (target as i).g()
        }
        KIND_MRAID_RESIZE_CLOSED -> {
            log("onMraidResizedAdClosed")
            (target as y8_2).h()
        }
        KIND_MRAID_UNLOAD -> {
            log("onMraidUnload")
            (target as y8_2).c()
        }
        KIND_LEGACY_IMPRESSION -> {
            log("onAdImpression")
            (target as i).q()
        }
        KIND_DECAGON_INSTREAM_VISIBLE -> {
            log("onVisibilityChanged (true)")
            (target as z9).a(true)
        }
        KIND_DECAGON_INSTREAM_HIDDEN -> {
            log("onVisibilityChanged (false)")
            (target as z9).a(false)
        }
        KIND_LEGACY_POLLED -> {
            log("onAdPolled")
            (target as i).e()
        }
        KIND_NAS_INTERACTION_PING -> {
            log("onMediaViewFullyVisible")
            enqueueNasInteractionSignal(target as zy1)
        }
        KIND_LEGACY_PRESENTATION -> {
            log("onAdPresentation")
            (target as i).j()
        }
        KIND_INSTREAM_COMPLETE -> {
            log("onRewardedVideoComplete")
            (target as vb).f()
        }
        KIND_LEGACY_FULLSCREEN -> {
            log("onAdShowedFullscreenContent")
            (target as i).o()
        }
        KIND_INSTREAM_START -> {
            log("onRewardedVideoStart")
            (target as vb).k()
        }
        KIND_LEGACY_SWIPE -> {
            log("onAdSwipeGestureClicked")
            (target as i).e()
        }
        KIND_LEGACY_WILL_RETURN -> {
            log("onAdWillBeReturned")
            (target as i).i()
        }
        KIND_REQUEST_STARTED -> {
            log("onRequestStarted")
            (target as qd).b()
        }
        else -> {
            log("onSignalCollectionSucceeded")
            (target as qd).f()
        }
    }

    /**
     * Called first in every branch, so the log entry appears even when the following cast or call
     * fails.
     */
    private fun log(fn: String) = b_2.A(
        "Invoking function [$fn] on listener [",
        listenerName,
        "]",
        null,
    )

    /**
     * Pide los proxies al núcleo con un mensaje JSON `getProxies` y suspende
     * hasta que [ProxyResolver] reanude la continuación.
     */
    private suspend fun resolveProxies(scope: CoroutineScope, listenerName: String) =
        suspendCancellableCoroutine<Unit> { cancellableContinuation ->
            Core.dispatchAction(
                JSONObject()
                    .put("id", UUID.randomUUID().toString())
                    .put("method", "getProxies")
                    .put("data", "")
                    .toString(),
                ProxyResolver(scope, cancellableContinuation, listenerName),
            )
        }

    /**
     * Lanza una sola vez el ping de interacción de la media view si el formato
     * no es `ICON`, la vista existe y el flag
     * `nas_interaction_ping_enabled_decagon` está activo.
     */
    private fun enqueueNasInteractionSignal(listener: zy1) {
        val backing: e7_2 = listener.d
        // ICON formats are excluded before the backing field is touched at all.
        if (listener.c == av2.ICON) return
        // This check comes before every read of backing.a, which is called three times below.
        if (!backing.b_5()) return
        val mediaHolder = (backing.a("The backing field has not yet been initialized.") as e2) as ew1
        // With no frame layout there is nowhere to attach the image, so the ping is skipped.
        val frameLayout = mediaHolder.c() ?: return

        // The flag is read with default false, and only after the view checks pass.
        val flag = listener.a.a(false, "gads:nas_interaction_ping_enabled_decagon", ao_2.`a$7`) as Boolean
        if (!flag) return

        // The holder is fetched again for each value instead of reusing mediaHolder; each fetch is
        // cast the same way.
        val imageUrl = ((backing.a("The backing field has not yet been initialized.") as
                e2) as ew1).b()
        // A missing crop type falls back to iw1.i, so imageHandler.b never receives null for it.
        val cropType = ((backing.a("The backing field has not yet been initialized.") as
                e2) as ew1).e() ?: iw1.i
        val imageHandler = listener.b
        // getAndSet(true) flips the flag atomically. Only the first call that sees false runs b,
        // and every later call on the same handler skips it, even across threads.
        if (!imageHandler.b_4.getAndSet(true)) {
            imageHandler.b(frameLayout, cropType, imageUrl)
        }
    }

    /**
     * The values 0 to 21 match the when branches in dispatch. Adding a kind needs both a new
     * constant and a new branch, or the new code silently reaches the else case.
     */
    private companion object {
        const val KIND_PROXIES = 0
        const val KIND_INSTREAM_VISIBLE = 1
        const val KIND_INSTREAM_HIDDEN = 2
        const val KIND_LEGACY_CLICK = 3
        const val KIND_LEGACY_DESTROYED = 4
        const val KIND_DECAGON_DESTROYED = 5
        const val KIND_MRAID_RESIZED = 6
        const val KIND_DECAGON_DISMISSED = 7
        const val KIND_MRAID_RESIZE_CLOSED = 8
        const val KIND_MRAID_UNLOAD = 9
        const val KIND_LEGACY_IMPRESSION = 10
        const val KIND_DECAGON_INSTREAM_VISIBLE = 11
        const val KIND_DECAGON_INSTREAM_HIDDEN = 12
        const val KIND_LEGACY_POLLED = 13
        const val KIND_NAS_INTERACTION_PING = 14
        const val KIND_LEGACY_PRESENTATION = 15
        const val KIND_INSTREAM_COMPLETE = 16
        const val KIND_LEGACY_FULLSCREEN = 17
        const val KIND_INSTREAM_START = 18
        const val KIND_LEGACY_SWIPE = 19
        const val KIND_LEGACY_WILL_RETURN = 20
        const val KIND_REQUEST_STARTED = 21
    }
}
