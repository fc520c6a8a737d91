/*
 * Adapts one wrapped target to many listener, factory and callback interfaces, and the Int kind
 * chooses which cast and delegate path runs in methods that serve more than one kind. Most
 * overrides cast target to the type they expect and forward to a static or instance method, so a
 * target of the wrong type fails with ClassCastException at that cast. The largest path,
 * sendRequest, posts a gzip-compressed JSON log request and turns connection failures, redirects
 * and success bodies into a BackendResponse. The object holds only its two constructor values, so
 * its methods can be called in any order.
 */
package app.dispatch2

import android.app.usage.UsageStatsManager
import android.content.Context
import android.location.LocationManager
import android.util.Log
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.shadow.okhttp3.Call
import com.applovin.shadow.okhttp3.EventListener
import com.applovin.shadow.okhttp3.internal.Util
import com.chartboost.sdk.impl.u2_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.ironsource.adapters.applovin.AppLovinAdapter
import com.maticoo.sdk.video.exo.decoder.j
import com.maticoo.sdk.video.exo.offline.o_2
import com.maticoo.sdk.video.exo.upstream.cache.n_2
import com.my.target.instreamads.InstreamAd
import com.my.target.instreamads.InstreamAudioAd
import com.my.target.p_2
import com.my.target.u6_2
import com.my.target.y
import com.yandex.mobile.ads.mediation.appnext.acl
import com.yandex.mobile.ads.mediation.google.m0_2
import com.yandex.mobile.ads.mediation.google.r1_2
import com.yandex.mobile.ads.mediation.google.s1

import response.BackendResponse

import transform.ValueTransformer

import sessions.SessionEvent
import sessions.SessionEventLogger
import sessions.SessionEvents

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.K2
import io.appmetrica.analytics.impl.U5
import io.appmetrica.analytics.impl.Ue
import io.appmetrica.analytics.impl.Ve
import io.appmetrica.analytics.impl.s2_2
import io.appmetrica.analytics.location.impl.u_2
import io.appmetrica.analytics.networkokhttp.impl.c_2
import io.bidmachine.a1_2
import io.bidmachine.nativead.view.VideoPlayerActivity
import io.bidmachine.protobuf.rendering.Rendering
import io.flutter.plugins.imagepicker.s_2

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import app.mraid.ConsentCallback

import mediation.DispatchingFunction

import backend.TransportBackend

import charset.CharsetHolder

import codec.CodecInfo
import codec.CodecUtil
import codec.ScoreProvider

import consumer.ValueConsumer

import errors.EncodingException

import app.ads2.LazyProvider as InstanceFactory

import instance.InstanceContainer
import inject.Provider as InstanceProvider

import json.JsonEncoderSettings
import json.JsonStreamEncoder

import logging.Logging

import logmodel.LogRequest
import logmodel.LogResponse

import messages.ResponseMessage
import messages.ResultMessage
import messages.ResultRegistry

import request.RequestFunction

import textinput.InputFieldDelegate

import transport.Transport
import transport.TransportFactory

import yads.fy3
import yads.jc1

import chain.TransportChain

/**
 * Implements many listener and callback interfaces at once; [kind] selects which
 * behaviour applies to the wrapped [target].
 */
class SwitchDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : n_2, acl, AccessibilityManagerCompat.TouchExplorationStateChangeListener, ValueTransformer,
    FunctionWithThrowable<Any?, Any?>, ActivationBarrierCallback, Ve, ValueConsumer, RequestFunction,
    EventListener.Factory, OnSuccessListener<Any?>, TransportFactory, p_2.b_2, m0_2, ScoreProvider,
    InstanceFactory, AppLovinSdk.SdkInitializationListener, j, maticoo.okhttp3.EventListener.Factory,
    OnCompleteListener<Any?>, jc1 {

    /**
     * Returns a view built from target and context: kind 1 and kind 16 each use their own helper,
     * and every other kind casts target to r1_2.
     */
    override fun a(context: Context): View? {
        return when (kind) {
            1 -> com.yandex.mobile.ads.mediation.appnext.p_2.a(
                target as com.yandex.mobile.ads.mediation.appnext.p_2,
                context
            )
            16 -> com.yandex.mobile.ads.mediation.google.n_2.a(target as s1, context)
            else -> com.yandex.mobile.ads.mediation.google.n_2.a(target as r1_2, context)
        }
    }

    /**
     * Ignores the container argument and returns target itself as the provider.
     */
    override fun convert(value: InstanceContainer): Any {
        return target as InstanceProvider
    }

    override fun d() {
        fy3.a(target as fy3)
    }

    /**
     * Kind 3 encodes a session event to bytes, kind 4 passes a UsageStatsManager to K2.b, and
     * every other kind passes a LocationManager to u_2.a.
     */
    override fun apply(t: Any?): Any? {
        return when (kind) {
            3 -> {
                target as SessionEventLogger
                val event = t as SessionEvent
                val encoded = SessionEvents.ENCODER.encode(event)
                Log.d("FirebaseSessions", "Session Event Type: " + event.eventType.name)
                // Returns the encoded event text as bytes in the default charset from
                // CharsetHolder, logged by event type just before.
                encoded.toByteArray(CharsetHolder.DEFAULT)
            }
            4 -> K2.b(target as s2_2, t as UsageStatsManager?)
            else -> u_2.a(target as u_2, t as LocationManager?)
        }
    }

    /**
     * Only acts when the edit text exists and has input type 0. A null editText gives a null
     * inputType, which is not equal to 0, so nothing changes.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val delegate = target as InputFieldDelegate
        if (delegate.editText?.inputType == 0) {
            delegate.editText?.let {
                // With touch exploration on, the icon is hidden from accessibility services, and
                // with it off, the icon is exposed again.
                ViewCompat.setImportantForAccessibility(
                    delegate.iconView,
                    if (enabled) ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO else ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
                )
            }
        }
    }

    /**
     * Scores a codec for the format held in target: 1 means usable, 0 means not.
     */
    override fun getScore(inputValue: Any?): Int {
        val format = target as io.bidmachine.media3.common.b_2
        inputValue as CodecInfo
        // The mime type may match either the format's own n value or the alternative mime type
        // from CodecUtil. For example, a codec matching only the alternative type still passes
        // this check.
        if (inputValue.mimeType == format.n || inputValue.mimeType == CodecUtil.alternativeMimeType(format)) {
            // Both full format support (with false as the flag) and adaptation support are
            // required. Failing either one falls through to 0.
            if (inputValue.isFormatSupported(format, false) && inputValue.isAdaptationSupported(format)) {
                return 1
            }
        }
        return 0
    }

    /**
     * Builds a log message. Any kind other than 10, 23, 24 or 25 takes the else branch, so target
     * must then be a ScaleType.
     */
    override fun get() = when (kind) {
        10 -> "VideoPlayerActivity started, position: ${(target as VideoPlayerActivity).c}"
        23 -> "Unsupported TaskName - ${(target as Rendering.Phase.Event.Task.TaskName).name}"
        24 -> "Unsupported ViewComponentType - ${(target as Rendering.Phase.ViewComponent.ViewComponentType).name}"
        25 -> "Unsupported EventName - ${(target as Rendering.Phase.Event.EventName).name}"
        else -> "Unsupported ScaleType - ${(target as Rendering.Image.ScaleType).name}"
    }

    override fun onWaitFinished() {
        U5.a(target as U5)
    }

    override fun a(): Boolean {
        return Ue.b(target as Array<String?>?)
    }

    /**
     * Forwards the string to the callback's own handler, passing the callback as the first
     * argument.
     */
    override fun execute(t: Any?) {
        val callback = target as ConsentCallback
        callback.handler.handle(callback, t as String?)
    }

    /**
     * Only the body upload is inside the try. Reading the response code or body can still throw
     * IOException out of this method.
     */
    @Throws(IOException::class)
    override fun sendRequest(request: a1_2): BackendResponse {
        val backend = target as TransportBackend
        val url = request.c as URL
        val tag = Logging.tag("CctTransportBackend")
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }

        val urlConnection = url.openConnection() as HttpURLConnection

        urlConnection.apply {
            // Connect timeout is fixed at 30000 ms, while the read timeout comes from the backend.
            connectTimeout = 30000
            readTimeout = backend.readTimeout
            doOutput = true
            // Redirects are not followed here. A 301, 302 or 307 is returned to the caller along
            // with its Location header.
            instanceFollowRedirects = false
            requestMethod = "POST"
            setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"))
            setRequestProperty("Content-Encoding", "gzip")
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("Accept-Encoding", "gzip")
        }
        // The API key header is sent only when the request carries a non-null key.
        val apiKey = request.e_3 as String?
        if (apiKey != null) {
            urlConnection.setRequestProperty(
                "X-Goog-Api-Key", apiKey
            )
        }

        // Closing the GZIPOutputStream before the connection stream writes the gzip trailer, so
        // the nesting order of the use blocks matters.
        try {
            urlConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    val encoderConfig = backend.dataEncoder
                    val logRequest = request.d as LogRequest
                    val writer = BufferedWriter(OutputStreamWriter(gzipOutputStream))
                    val settings = encoderConfig.encoderSettings as JsonEncoderSettings
                    val encoder = JsonStreamEncoder(
                        writer,
                        settings.objectEncoders,
                        settings.valueEncoders,
                        settings.fallbackEncoder,
                        settings.ignoreNulls
                    )
                    encoder.add(logRequest)
                    encoder.finish()
                    // Flushes the encoder's writer so that buffered JSON reaches the gzip stream
                    // before it is closed.
                    encoder.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException both extend IOException, so they must be
            // caught before the general IOException clause to map to 500 rather than 400.
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        } catch (e: IOException) {
            // Any other I/O failure while writing the body is reported as 400, the same code used
            // for encoding errors.
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        }

        val responseCode = urlConnection.responseCode
        val statusTag = Logging.tag("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Logging.debug(urlConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        Logging.debug(urlConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")

        // Codes other than these three redirect codes are handled here. For example, a 404 returns
        // (404, null, 0) without reading the body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return BackendResponse(responseCode, null, 0L)
            }
            // A 200 body is decompressed only when Content-Encoding is exactly "gzip". Its
            // nextRequestMillis becomes the third field of the response.
            return urlConnection.inputStream.use { inputStream ->
                val stream = if ("gzip" == urlConnection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    val nextRequestMillis = LogResponse.parse(BufferedReader(InputStreamReader(it))).nextRequestMillis
                    BackendResponse(responseCode, null, nextRequestMillis)
                }
            }
        }
        // For a redirect, the Location header becomes the URL in the response. For example, a 307
        // gives (307, that URL, 0).
        return BackendResponse(responseCode, URL(urlConnection.getHeaderField("Location")), 0L)
    }

    /**
     * Both branches hand a task failure to picker.b with the exception. On success, they put a
     * value at index 0 of picker's list b and pass that list to picker.c.h.
     */
    override fun onComplete(task: Task<Any?>) {
        val picker = target as s_2
        when (kind) {
            // For kind 27, success inserts null at the head of the list whatever picker.a holds,
            // and the task result is not read.
            27 -> {
                val instances = ResultRegistry.instances
                if (task.isSuccessful) {
                    when (picker.a) {
                        3 -> {
                            val results = picker.b
                            results.add(0, null)
                            picker.c.h(results)
                        }

                        4 -> {
                            val results = picker.b
                            results.add(0, null)
                            picker.c.h(results)
                        }

                        else -> {
                            val results = picker.b
                            results.add(0, null)
                            picker.c.h(results)
                        }
                    }

                } else
                    picker.b(task.exception)

            }

            else -> {
                val instances = ResultRegistry.instances
                if (task.isSuccessful) {
                    // The result is cast by picker.a: 6 expects a ResultMessage, 7 expects a List,
                    // and any other value expects a ResponseMessage. A mismatched result throws
                    // ClassCastException.
                    val result = task.result
                    when (picker.a) {
                        6 -> {
                            val results = picker.b
                            results.add(0, result as ResultMessage?)
                            picker.c.h(results)
                        }

                        7 -> {
                            val results = picker.b
                            results.add(0, result as List<*>?)
                            picker.c.h(results)
                        }

                        else -> {
                            val results = picker.b
                            results.add(0, result as ResponseMessage?)
                            picker.c.h(results)
                        }
                    }

                } else picker.b(
                    task.exception
                )
            }
        }
    }

    /**
     * Creates a per-call event listener by passing target and the call to Util.a.
     */
    override fun create(call: Call): EventListener {
        return Util.a(target as EventListener, call)
    }

    /**
     * Forwards the success result together with target to u2_2.a.
     */
    override fun onSuccess(result: Any?) {
        u2_2.a(target as DispatchingFunction, result)
    }

    /**
     * Builds a transport for the chain by handing target and chain to c_2.a.
     */
    override fun createTransport(chain: TransportChain): Transport {
        return c_2.a(target as io.appmetrica.analytics.networkokhttp.impl.d_2, chain)
    }

    /**
     * Kind 14 expects an InstreamAd target and every other kind an InstreamAudioAd. The companion
     * must be a u6_2 in both cases.
     */
    override fun a(companion: y, listener: com.my.target.s_2) {
        return when (kind) {
            14 -> (target as InstreamAd).a(companion as u6_2, listener)
            else -> (target as InstreamAudioAd).a(companion as u6_2, listener)
        }
    }

    /**
     * Passes the finished SDK configuration to a static method on the adapter held in target.
     */
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        AppLovinAdapter.b(target as AppLovinAdapter, configuration)
    }

    /**
     * Forwards the three progress values unchanged to target.
     */
    override fun a(cached: Long, total: Long, delta: Long) {
        (target as o_2).a(cached, total, delta)
    }

    /**
     * The buffer must be a cea.i, and target must be a cea.j.
     */
    override fun a(buffer: com.maticoo.sdk.video.exo.text.o_2) {
        (target as com.maticoo.sdk.video.exo.text.cea.j).a(buffer as com.maticoo.sdk.video.exo.text.cea.i)
    }

    /**
     * Builds the event listener for this call from target, in the same way as the other create
     * overload.
     */
    override fun create(call: maticoo.okhttp3.Call): maticoo.okhttp3.EventListener {
        return maticoo.okhttp3.EventListener.a(target as maticoo.okhttp3.EventListener, call)
    }

}
