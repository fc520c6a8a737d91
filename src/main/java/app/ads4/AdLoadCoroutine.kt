/*
 * Two suspending entry points with separate paths. loadAd waits for the connection's first state
 * value, takes a provider and an error message from it as a pair, and runs loadWithProvider on the
 * default dispatcher, throwing that message when either the provider or the load result is null.
 * playPrewarm opens a trace span. Under loader.f's lock it creates loader.h once, records the time
 * in loader.g, sends a request built from id and replaces the job in loader.i. Any failure is
 * recorded on the span and rethrown, either unchanged or wrapped, depending on its type.
 */
package app.ads4

import ads_mobile_sdk.ah2
import ads_mobile_sdk.dt2
import ads_mobile_sdk.e7_2
import ads_mobile_sdk.eq2
import ads_mobile_sdk.fw0
import ads_mobile_sdk.hh3
import ads_mobile_sdk.if2
import ads_mobile_sdk.ih1
import ads_mobile_sdk.kh3
import ads_mobile_sdk.lk2
import ads_mobile_sdk.mv0
import ads_mobile_sdk.ou0
import ads_mobile_sdk.rg3
import ads_mobile_sdk.s8
import ads_mobile_sdk.tu0
import ads_mobile_sdk.uw0
import ads_mobile_sdk.ux2
import android.os.SystemClock
import app.ads2.UnreportedException
import app.connection.BinderConnection
import app.flow.FlowAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import wl.u_2
import java.util.ArrayList
import java.util.concurrent.CancellationException

/**
 * Waits for the first (provider, error message) pair of [connection] and runs the load for
 * [placementId] with that provider on the default dispatcher.
 * Throws the error message when there is no provider or no result.
 */
suspend fun loadAd(
    connection: BinderConnection<*>,
    placementId: String,
    tagForChildDirectedTreatment: String,
    adapters: ArrayList<Any?>,
    onProgress: (Any?) -> Unit,
    onComplete: () -> Unit
): Any {
    // first() suspends until one value is emitted, and the cast requires that value to be a Pair,
    // otherwise a ClassCastException is thrown.
    val result = FlowAdapter(connection.state, 3).first() as Pair<*, *>

    // The second element must be a String here, or the cast fails before the message can be
    // thrown.
    val adProvider = result.first
        ?: throw Exception(result.second as String)

    // A null load result reuses the same message from the pair, so both failure cases report the
    // same text.
    return withContext(Dispatchers.Default) {
        loadWithProvider(adProvider, placementId, tagForChildDirectedTreatment, adapters, onProgress, onComplete)
    } ?: throw Exception(result.second as String)
}

/**
 * Prewarms the loader's cache for [id] inside a trace span and restarts the loader's background job.
 */
suspend fun playPrewarm(loader: if2, id: String) {
    val tracer = loader.e_3
    val cuiName = fw0.CUI_NAME_PLAY_PREWARM
    val components = kh3(eq2(), ih1(), dt2(), s8())
    // The span comes from hh3.a when hh3.b().a is non-null, and from ux2.a with the tracer and
    // components otherwise.
    val span: rg3 = if (hh3.b().a != null) {
        hh3.a(cuiName, u_2.b_4, true)
    } else {
        ux2.a(tracer, cuiName, u_2.b_4, components)
    }
    span.use {
        try {
            loader.f.withLock {
                // The cache is built on the first call and stored, so later calls under the same
                // lock reuse it. The application context is used when it is non-null, and the
                // given context otherwise.
                val cache = loader.h ?: run {
                    val context = loader.d.a
                    e7_2(lk2(context.applicationContext ?: context), 10).also { loader.h = it }
                }
                loader.g = SystemClock.elapsedRealtime()
                val request = ah2()
                // An empty id adds nothing, which leaves the request's list empty.
                if (id.isNotEmpty()) {
                    request.a.add(id)
                }
                cache.a(ah2(request))
                // The old job is cancelled before its reference is overwritten, so it does not
                // keep running untracked next to the new one.
                loader.i?.cancel(null)
                loader.i = loader.a.launch { afterPrewarm(loader) }
            }
        } catch (e: Throwable) {
            // span.b runs for every failure, but span.a is skipped for UnreportedException, which
            // is rethrown unchanged.
            span.b(e)
            if (e is UnreportedException) {
                throw e
            }
            span.a(e)
            // TimeoutCancellationException is a subclass of CancellationException, so this check
            // must come first, or timeouts would be wrapped in ou0 instead of uw0.
            if (e is TimeoutCancellationException) {
                throw uw0(e)
            }
            if (e is CancellationException) {
                throw ou0(e)
            }
            // An mv0 passes through unwrapped, and any other throwable is wrapped in tu0.
            if (e is mv0) {
                throw e
            }
            throw tu0(e)
        }
    }
}
