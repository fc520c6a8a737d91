/*
 * Bundles several unrelated helpers into one class whose three untyped fields, source, handle and
 * target, mean different things depending on which constructor built the instance. The roles
 * include a secure-storage AES cipher with a keystore-wrapped key, Tink-style key and parameter
 * builders, a native-ad mediation listener that resumes a continuation once, and a serial task
 * queue on a single-thread executor. Others are an analytics event logger that waits on a latch, a
 * Flutter event-channel message handler, an HTTPS GET client, a deep-link response handler and a
 * file downloader. The rest are a drawable transcoder, subtitle and transport-stream helpers, a
 * segment URL template formatter and Curve25519-style field-element point encoding. Each method
 * casts the fields to the types its role expects, so it only works on an instance set up by the
 * matching constructor or setters.
 */
package app.support

import androidx.media3.common.C
import errors.AdErrorDetails
import ads_mobile_sdk.cd3
import ads_mobile_sdk.dv0
import ads_mobile_sdk.hv0
import ads_mobile_sdk.i72
import ads_mobile_sdk.m6_2
import ads_mobile_sdk.rh0
import ads_mobile_sdk.v52
import aead.AesSivKey
import aead.AesSivParameters
import aead.AesSivVariant
import analytics.AnalyticsEventLogger
import analytics.AnalyticsEventReceiver
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import bitmaps.BitmapResource
import browser.BrowserOpener
import bytes.Bytes
import callbacks.Invokable
import channels.BinaryMessageHandler
import channels.EventChannel
import channels.EventSink
import channels.EventSinkImpl
import channels.StreamHandler
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationNativeAdapter
import com.google.android.gms.ads.mediation.MediationNativeListener
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import app.ads2.CommonUtils
import app.ads2.StringHelpers
import common.WindowFocusListener
import async.Resumable as ResumableContinuation
import coroutines.Scopes
import crypto.CachedPoint
import crypto.FieldArithmetic
import crypto.KeyWrapper
import crypto.OutputPrefix
import cues.CueEntry
import deeplinks.DeepLinkReporter
import deeplinks.DeepLinkResult
import deeplinks.DeepLinks
import dispatch.DispatchContext
import events.AnalyticsForwarder
import app.extractor.ExtractorOutput
import app.extractor.TrackOutput
import factories.InstanceFactory
import formats.FormatBuilder
import app.media.format.MimeTypes as MimeTypeNormalizer
import gif.GifDrawable
import handlers.UriHandler
import handlers.UriListener
import http.HttpResult
import inject.Factory
import inject.Provider
import io.bidmachine.b2_2
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.view.g
import keys.SecretBytes
import logging.Logger
import mac.AesCmacKey
import mac.AesCmacParameters
import mac.AesCmacVariant
import mac.HmacKey
import mac.HmacParameters
import mac.HmacVariant
import network.HttpResponse
import network.ResponseCallback
import network.ResponseParser
import options.Options
import pools.BitmapPool
import replies.BinaryReply
import resources.Resource
import sei.SeiQueue
import sessions.SessionDataSerializer
import sessions.SessionDataStores
import sessions.SessionFileProducer
import streams.StreamUtils
import subtitle.Subtitle
import threads.ThreadChecks
import transcode.BitmapBytesTranscoder
import ts.PayloadReader
import app.extractor.ts.TrackIdGenerator
import util.Assertions
import app.media.ParsableByteArray
import app.media.TimestampAdjuster
import util.Util
import values.UnitValue
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.spec.AlgorithmParameterSpec
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.HttpsURLConnection

class SharedHelper : MediationNativeListener, ResourceTranscoder, AnalyticsEventReceiver, AnalyticsEventLogger,
    ResponseParser, ResponseCallback, Subtitle, PayloadReader, BinaryMessageHandler, Factory {
    /**
     * The meaning of source, handle and target depends on the constructor or setters used; every
     * method casts them to its own expected types, so calling a method on an instance built for a
     * different role fails with ClassCastException or NullPointerException.
     */
    @JvmField
    var source: Any? = null
    @JvmField
    var handle: Any? = null
    @JvmField
    var target: Any? = null

    /**
     * Generic constructor storing the three role objects as given; the caller must place them in
     * the slots the intended methods cast them from.
     */
    constructor(source: Any?, handle: Any?, target: Any?) {
        this.source = source
        this.handle = handle
        this.target = target
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class,
        IllegalBlockSizeException::class
    )
    /**
     * Loads or creates the AES key used by encrypt: source gets the AES/CBC cipher, handle a
     * SecureRandom, and target the AES key, either unwrapped from preferences or newly generated
     * and saved wrapped.
     */
    constructor(context: Context, keyWrapper: KeyWrapper) {
        handle = SecureRandom()
        val keyName = getStorageKeyName()
        // Mode 0 is Context.MODE_PRIVATE; the wrapped key is stored under getStorageKeyName in
        // this preferences file.
        val sharedPreferences = context.getSharedPreferences("FlutterSecureKeyStorage", 0)
        val edit: SharedPreferences.Editor = sharedPreferences.edit()
        val wrappedKey = sharedPreferences.getString(keyName, null)
        val createCipher = createCipher()
        source = createCipher
        // On a successful unwrap the constructor returns early, so the generate-and-store path
        // below runs only when no entry exists or unwrapping threw.
        if (wrappedKey != null) {
            try {
                target = keyWrapper.unwrap(Base64.decode(wrappedKey, 0))
                return
            } catch (e2: Exception) {
                Log.e(
                    "StorageCipher18Impl",
                    "unwrap key failed",
                    e2 as? Throwable
                )
            }
        }
        // A failed unwrap falls through to here, so a fresh 16-byte AES-128 key is generated and
        // the stored entry is overwritten; anything encrypted under the previous key can no longer
        // be decrypted with this instance.
        val keyBytes = ByteArray(16)
        (this.handle as SecureRandom).nextBytes(keyBytes)
        val secretKeySpec = SecretKeySpec(keyBytes, "AES")
        this.target = secretKeySpec
        // The AndroidKeyStore must already hold an entry under keyWrapper.keyAlias; a missing
        // certificate or public key throws instead of writing anything.
        val androidKeyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
        androidKeyStore.load(null)
        val alias = keyWrapper.keyAlias as String
        val certificate: Certificate = androidKeyStore.getCertificate(alias)
            ?: throw Exception(StringHelpers.concat("No certificate found under alias: ", alias))
        val publicKey = certificate.getPublicKey()
            ?: throw Exception(StringHelpers.concat("No key found under alias: ", alias))
        val wrapCipher = keyWrapper.getCipher()
        // Mode 3 is Cipher.WRAP_MODE; the AES key is wrapped with the keystore entry's public key
        // and the wrapper's parameter spec before being Base64-encoded with default flags.
        wrapCipher.init(3, publicKey, keyWrapper.getParameterSpec())
        edit.putString(keyName, Base64.encodeToString(wrapCipher.wrap(secretKeySpec), 0))
        // apply() writes asynchronously, so the key is in memory at once even though the
        // preference write may land later.
        edit.apply()
    }

    /**
     * Kind 17 allocates three 10-limb field elements for point encoding, and kind 25 only sets a
     * concurrent queue in source. Any other kind builds the serial task runner: a one-thread
     * executor in source, a pending-task deque in handle and no running task in target.
     */
    constructor(kind: Int) {
        when (kind) {
            17 -> {
                source = LongArray(10)
                handle = LongArray(10)
                target = LongArray(10)
            }
            25 -> source = ConcurrentLinkedQueue<Any?>()
            else -> {
                handle = ArrayDeque<Any?>()
                target = null
                source = ThreadPoolExecutor(
                    1,
                    1,
                    1,
                    TimeUnit.SECONDS,
                    LinkedBlockingQueue<Runnable>()
                )
            }
        }
    }

    /**
     * Closed-caption reader setup: source holds the caption formats, handle one TrackOutput slot
     * per format (filled by addClosedCaptionTracks), and target a SeiQueue built with this
     * instance.
     */
    constructor(list: List<*>) {
        source = list
        handle = arrayOfNulls<TrackOutput>(list.size)
        target = SeiQueue(
            com.my.target.nativeads.a_2(
                this,
                22
            )
        )
    }

    /**
     * Stores in source a format for a transport-stream container with the given sample MIME type;
     * setUp later publishes it and consume may replace it when the subsample offset changes.
     */
    constructor(mimeType: String) {
        val builder = FormatBuilder()
        builder.containerMimeType = MimeTypeNormalizer.normalize("video/mp2t")
        builder.sampleMimeType = MimeTypeNormalizer.normalize(mimeType)
        source = io.bidmachine.media3.common.b_2(builder)
    }

    /**
     * Must run before consume, which asserts that handle holds the adjuster stored here; the new
     * track output goes to target and immediately receives the format prepared by the mimeType
     * constructor.
     */
    override fun setUp(
        adjuster: TimestampAdjuster,
        output: ExtractorOutput,
        idGenerator: TrackIdGenerator,
    ) {
        this.handle = adjuster
        // The ID is advanced and checked before trackId is read, so each setUp call claims a new
        // track ID from the generator.
        idGenerator.generateNewId()
        idGenerator.checkInitialized()
        val trackOutput: TrackOutput = output.track(
            idGenerator.trackId,
            5
        )
        this.target = trackOutput
        trackOutput.format(this.source as io.bidmachine.media3.common.b_2)
    }

    /**
     * Fixed preferences key for the wrapped AES key; changing it would leave existing stored keys
     * unreadable by this code.
     */
    fun getStorageKeyName(): String {
        return "VGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK"
    }

    /**
     * The CBC cipher produced here is reused by every encrypt call on this instance, so it is not
     * for concurrent use across threads.
     */
    fun createCipher(): Cipher {
        return Cipher.getInstance("AES/CBC/PKCS7Padding")
    }

    /**
     * IV size in bytes; encrypt prepends exactly this many bytes to each ciphertext.
     */
    fun getIvLength(): Int {
        return 16
    }

    fun createIvSpec(iv: ByteArray): AlgorithmParameterSpec {
        return IvParameterSpec(iv)
    }

    /**
     * Writes into the map that fetchResponse sends as request headers, so it requires target to
     * already hold a HashMap.
     */
    fun putParam(key: String, value: String) {
        (target as HashMap<String, String>).put(key, value)
    }

    /**
     * Builds three field elements with the kind-17 layout, then fills them from the cached point
     * through mulPoints.
     */
    constructor(point: CachedPoint) : this(17) {
        mulPoints(this, point)
    }

    /**
     * Load-result holder: source is the once-only flag, handle the continuation resumed by
     * notifyLoaded or notifyLoadFailed, and target the object that the int-code failure callback
     * uses to turn error codes into messages.
     */
    constructor(errorMapper: cd3, finished: AtomicBoolean, continuation: ResumableContinuation) {
        this.source = finished
        this.handle = continuation
        this.target = errorMapper
    }

    /**
     * Accepts only 16 or 32 bytes and stores the size in source for buildAesCmacParameters. The
     * error reports bits, so 24 yields "Invalid key size 192".
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keyBytes: Int) {
        if (keyBytes == 16 || keyBytes == 32) {
            source = keyBytes
            return
        }
        throw InvalidAlgorithmParameterException(
            String.format(
                "Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                keyBytes * 8
            )
        )
    }

    /**
     * Valid tag sizes are 10 through 16 inclusive; the value goes into handle, where
     * buildAesCmacParameters requires it.
     */
    @Throws(GeneralSecurityException::class)
    fun setTagSize(tagSize: Int) {
        if (tagSize < 10 || 16 < tagSize) {
            throw GeneralSecurityException(
                StringHelpers.concatInt(
                    tagSize,
                    "Invalid tag size for AesCmacParameters: "
                )
            )
        }
        this.handle = tagSize
    }

    /**
     * The null check on handle makes this idempotent: only the first call creates and registers a
     * focus listener, and later calls on the same instance do nothing.
     */
    fun attachWindowFocusListener(view: View) {
        if (handle as WindowFocusListener? == null) {
            handle = WindowFocusListener()
            view.viewTreeObserver.addOnWindowFocusChangeListener(handle as WindowFocusListener)
            // The listener only hears later focus changes, so when the view already has focus the
            // shared focus state is re-read and updated at once. Its observer is notified only
            // when the value differs from the stored one and the state's enabling flag is set.
            if (view.hasWindowFocus()) {
                i72.a()
                val state = m6_2.d
                val focused: Boolean = state.a()
                if (state.b != focused) {
                    state.b = focused
                    if (state.a) {
                        state.a(focused)
                        val observer = state.c
                        observer?.onFocusChanged(focused)
                    }
                }
            }
        }
    }

    /**
     * getAndSet(true) makes resumption happen at most once: whichever of notifyLoaded or
     * notifyLoadFailed runs first resumes the continuation, and every later call returns without
     * touching it.
     */
    fun notifyLoaded() {
        if ((source as AtomicBoolean).getAndSet(true)) {
            return
        }
        (handle as ResumableContinuation).resumeWith(hv0(UnitValue.INSTANCE))
    }

    /**
     * Shares the once-only flag with notifyLoaded, so a failure after a success, or a second
     * failure, is ignored.
     */
    fun notifyLoadFailed(adError: AdError) {
        if ((source as AtomicBoolean).getAndSet(true)) {
            return
        }
        (handle as ResumableContinuation).resumeWith(
            dv0(
                AdErrorDetails(
                    adError.code,
                    adError.message, adError.domain
                )
            )
        )
    }

    /**
     * Runs tasks one at a time: each task is linked back to this runner and queued. One is polled
     * and started on the executor only when target holds no running task, so queued tasks wait
     * until target is cleared.
     */
    fun enqueue(task: v52) {
        task.a = this
        val queue = handle as ArrayDeque<v52>
        queue.add(task)
        if (target as v52? == null) {
            val next = queue.poll()
            target = next
            next?.executeOnExecutor(source as ThreadPoolExecutor)
        }
    }

    /**
     * Both dispatch helpers require handle to be the FlutterJNI instance and forward the semantics
     * action for the given node ID.
     */
    fun dispatchSemantics(nodeId: Int, action: g) {
        (handle as FlutterJNI).dispatchSemanticsAction(nodeId, action)
    }

    fun dispatchSemanticsWithArgs(nodeId: Int, action: g, args: Serializable) {
        (handle as FlutterJNI).dispatchSemanticsAction(nodeId, action, args)
    }

    /**
     * Synchronizing on handle serialises calls so only one latch is pending at a time. The latch
     * in target is what onEvent counts down when the "_ae" event arrives back from the analytics
     * listener.
     */
    override fun logAnalyticsEvent(eventData: Bundle) {
        synchronized(handle!!) {
            val logger = Logger.DEFAULT
            logger.debug("Logging event _ae to Firebase Analytics with params $eventData")
            // The latch is created before the event is forwarded, so a callback that fires
            // synchronously during logEvent still finds it.
            target = CountDownLatch(1)
            (source as AnalyticsForwarder).logEvent(eventData)
            logger.debug("Awaiting app exception callback from Analytics...")
            try {
                // The wait is capped at 500 ms; either outcome only logs, and the method continues
                // either way.
                if ((target as CountDownLatch).await(
                        500,
                        TimeUnit.MILLISECONDS
                    )
                ) {
                    logger.debug("App exception callback received from Analytics listener.")
                } else {
                    logger.warn(
                        "Timeout exceeded while awaiting app exception callback from Analytics listener.",
                        null
                    )
                }
            } catch (unused: InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.",
                    null
                )
            }
            // Clearing target means late "_ae" callbacks after the timeout find no latch in
            // onEvent and are ignored.
            target = null
        }
    }

    /**
     * The click, close, impression, left-application, opened and video-end callbacks each forward
     * to a method on the object held in target.
     */
    override fun onAdClicked(mediationNativeAdapter: MediationNativeAdapter) {
        (target as rh0).d()
    }

    override fun onAdClosed(mediationNativeAdapter: MediationNativeAdapter) {
        (target as rh0).b()
    }

    /**
     * Here handle is the load-result helper built by the errorMapper constructor, so this failure
     * goes through its once-only flag.
     */
    override fun onAdFailedToLoad(mediationNativeAdapter: MediationNativeAdapter, adError: AdError) {
        (handle as SharedHelper).notifyLoadFailed(adError)
    }

    /**
     * For the int-code variant, the message is produced by the object in the linked helper's
     * target, and the error is reported with domain "undefined".
     */
    override fun onAdFailedToLoad(mediationNativeAdapter: MediationNativeAdapter, errorCode: Int) {
        val helper = handle as SharedHelper
        val errorMessage = (helper.target as cd3).a(errorCode)
        helper.notifyLoadFailed(AdError(errorCode, errorMessage, "undefined"))
    }

    override fun onAdImpression(mediationNativeAdapter: MediationNativeAdapter) {
        (target as rh0).e()
    }

    override fun onAdLeftApplication(mediationNativeAdapter: MediationNativeAdapter) {
        (target as rh0).a()
    }

    /**
     * The mapper is handed to the Invokable in source before the continuation is resumed, so the
     * receiver has the ad when the awaiting code continues.
     */
    override fun onAdLoaded(
        mediationNativeAdapter: MediationNativeAdapter,
        unifiedNativeAdMapper: UnifiedNativeAdMapper
    ) {
        (source as Invokable).invoke(unifiedNativeAdMapper)
        (handle as SharedHelper).notifyLoaded()
    }

    override fun onAdOpened(mediationNativeAdapter: MediationNativeAdapter) {
        (target as rh0).c()
    }

    override fun onVideoEnd(mediationNativeAdapter: MediationNativeAdapter) {
        (target as rh0).a()
    }

    /**
     * Output layout is IV followed by ciphertext. For example, a 20-byte input padded to 32 bytes
     * by PKCS7 yields 16 + 32 = 48 bytes, and a reader must split off the first getIvLength bytes
     * as the IV.
     */
    fun encrypt(input: ByteArray): ByteArray {
        val ivLength = getIvLength()
        val iv = ByteArray(ivLength)
        (handle as SecureRandom).nextBytes(iv)
        val ivSpec = createIvSpec(iv)
        val cipher = source as Cipher
        // Mode 1 is Cipher.ENCRYPT_MODE; a fresh random IV from handle is used on each call, so
        // identical inputs give different outputs.
        cipher.init(1, target as Key?, ivSpec)
        val encrypted = cipher.doFinal(input)
        val output = ByteArray(encrypted.size + ivLength)
        System.arraycopy(iv, 0, output, 0, ivLength)
        System.arraycopy(encrypted, 0, output, ivLength, encrypted.size)
        return output
    }

    /**
     * Counts down only while logAnalyticsEvent has a latch pending and only for the event named
     * "_ae"; other events, or events arriving with no pending latch, are ignored.
     */
    override fun onEvent(name: String?, bundle: Bundle?) {
        val latch = target as CountDownLatch?
        if (latch != null && "_ae" == name) {
            latch.countDown()
        }
    }

    /**
     * Handles the Flutter event-channel protocol: handle holds the current sink (null when no
     * stream is open), source the stream handler and target the channel that supplies the name and
     * codec. byteBuffer must be non-null or !! throws.
     */
    override fun onMessage(byteBuffer: ByteBuffer?, reply: BinaryReply) {
        val activeSink = handle as AtomicReference<EventSink?>
        val streamHandler = source as StreamHandler
        val channel = target as EventChannel
        val channelName = channel.name
        val codec = channel.codec
        val call = codec.decodeMethodCall(byteBuffer!!)
        val method = call.method
        val arguments = call.arguments
        // On "listen", a new sink replaces any active one, and the previous stream is cancelled
        // with null arguments first. A failure during that cancel is only logged, so the new
        // listen still proceeds.
        if (method == "listen") {
            val sink = EventSinkImpl(this)
            if (activeSink.getAndSet(sink) != null) {
                try {
                    streamHandler.onCancel(null)
                } catch (e2: RuntimeException) {
                    Log.e(
                        "EventChannel#$channelName",
                        "Failed to close existing event stream",
                        e2 as? Throwable
                    )
                }
            }
            // If onListen throws, the sink slot is cleared so a later "cancel" reports no active
            // stream, and the caller gets an error envelope with the exception message.
            try {
                streamHandler.onListen(arguments, sink)
                reply.reply(codec.encodeSuccessEnvelope(null))
            } catch (e3: RuntimeException) {
                activeSink.set(null)
                Log.e(
                    "EventChannel#$channelName",
                    "Failed to open event stream",
                    e3 as? Throwable
                )
                reply.reply(codec.encodeErrorEnvelope("error", e3.message, null))
            }
        } else if (method == "cancel") {
            // Cancel succeeds only when a sink was active; the slot is cleared before onCancel
            // runs, so even if onCancel throws the stream counts as closed.
            if (activeSink.getAndSet(null) != null) {
                try {
                    streamHandler.onCancel(arguments)
                    reply.reply(codec.encodeSuccessEnvelope(null))
                } catch (e4: RuntimeException) {
                    Log.e(
                        "EventChannel#$channelName",
                        "Failed to close event stream",
                        e4 as? Throwable
                    )
                    reply.reply(
                        codec.encodeErrorEnvelope(
                            "error",
                            e4.message, null
                        )
                    )
                }
            } else {
                reply.reply(
                    codec.encodeErrorEnvelope(
                        "error", "No active stream to cancel", null
                    )
                )
            }
        } else {
            // Unknown method names get a null reply rather than an error envelope.
            reply.reply(null)
        }
    }

    /**
     * Requires a background thread and throws from the check otherwise. source holds the base URL,
     * handle the query parameters and target the request headers.
     */
    @Throws(IOException::class)
    fun fetchResponse(): HttpResult {
        ThreadChecks.checkBackgroundThread()
        var body: String? = null
        var inputStream: InputStream? = null
        var connection: HttpsURLConnection? = null
        try {
            val requestUrl: String = buildQuery(
                source as String,
                handle as HashMap<String, String>
            )
            val message = "GET Request URL: $requestUrl"
            // Level 2 is Log.VERBOSE, so the full request URL, including query values, is logged
            // only when verbose logging is enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
            // The cast requires an https URL; an http URL yields a plain HttpURLConnection and a
            // ClassCastException.
            connection = URL(requestUrl).openConnection() as HttpsURLConnection
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "GET"
            for (entry in (target as HashMap<String, String>).entries) {
                connection.addRequestProperty(entry.key, entry.value)
            }
            connection.connect()
            val responseCode: Int = connection.responseCode
            // For error status codes HttpURLConnection.getInputStream throws, so those reach the
            // caller as IOException instead of as an HttpResult with the code.
            inputStream = connection.inputStream
            if (inputStream != null) {
                val reader: Reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                val buffer = CharArray(8192)
                val builder = StringBuilder()
                // The body is read as UTF-8 in 8192-char chunks until read returns -1; a null
                // stream leaves body null in the result.
                while (true) {
                    val read = reader.read(buffer)
                    if (read == -1) {
                        break
                    }
                    builder.append(buffer, 0, read)
                }
                body = builder.toString()
            }
            // The finally block closes the stream and disconnects on both the success path and the
            // exception path.
            return HttpResult(responseCode, body)
        } finally {
            inputStream?.close()
            connection?.disconnect()
        }
    }

    /**
     * Resolves a redirect-style response into a deep link. target is the fallback context, source
     * the URI handler and handle the listener that hears failures.
     */
    override fun onResponseReceived(response: HttpResponse?) {
        val context = target as Context
        val uriHandler = source as UriHandler
        val listener = handle as UriListener
        val failure = DeepLinkResult.FAILED
        if (response == null) {
            DeepLinkReporter.reportFailure(failure, listener)
            return
        }
        val statusCode = response.statusCode
        // Only 200 and 204 count as success; any other code, a null response or an unparsable
        // final URL reports FAILED and stops.
        if (statusCode != 200 && statusCode != 204) {
            DeepLinkReporter.reportFailure(failure, listener)
            return
        }
        // The URL read from the response is converted through toURI, so a URL that is not a valid
        // URI throws here before the parse guard below.
        val url: String = (response.url as URL).toURI().toString()
        var activity: Activity? = null
        var uri: Uri? = null
        // Any throwable from parsing is swallowed and leaves uri null, which then takes the
        // failure path.
        try {
            uri = DeepLinks.parseUri(url)
        } catch (ignored: Throwable) {
        }
        if (uri == null) {
            DeepLinkReporter.reportFailure(failure, listener)
            return
        }
        // A handleable URI is opened with the current activity when one is still referenced, and
        // otherwise with the stored context.
        if (uriHandler.canHandle(uri)) {
            val activityReference = DeepLinks.currentActivity
            if (activityReference != null) {
                activity = activityReference.get() as Activity?
            }
            uriHandler.handle(activity ?: context, uri, listener)
            return
        }
        // URIs the handler cannot take are opened in a browser with the same listener.
        BrowserOpener.open(context, uri, listener)
    }

    /**
     * Expands a segment URL template: prefixes has one more entry than types, and formats supplies
     * the printf pattern per slot. With prefixes ["seg-", ".m4s"], types [2], formats ["%05d"] and
     * segmentNumber 7, the result is "seg-00007.m4s".
     */
    fun formatPattern(representationId: String, segmentNumber: Long, bandwidth: Int, time: Long): String {
        val prefixes = source as List<String>
        val formats = target as List<String>
        val types = handle as List<Int>
        val sb = StringBuilder()
        for (indexInArray in types.indices) {
            sb.append(prefixes[indexInArray])
            val type: Int = types[indexInArray]
            // Type 1 inserts the ID verbatim, 2 the segment number, 3 the bandwidth and 4 the
            // time; any other type value appends only its prefix. Locale.US keeps digits ASCII.
            if (type == 1) {
                sb.append(representationId)
            } else if (type == 2) {
                sb.append(String.format(Locale.US, formats[indexInArray], segmentNumber))
            } else if (type == 3) {
                sb.append(String.format(Locale.US, formats[indexInArray], bandwidth))
            } else if (type == 4) {
                sb.append(String.format(Locale.US, formats[indexInArray], time))
            }
        }
        // The trailing prefix at index types.size is required; a prefixes list the same length as
        // types throws IndexOutOfBoundsException.
        sb.append(prefixes[types.size])
        return sb.toString()
    }

    /**
     * Downloads into a temp file and moves it to the destination in source; handle is an optional
     * temp directory and target the context whose cache directory is used when handle is null.
     */
    @Throws(IOException::class)
    override fun downloadToFile(httpURLConnection: HttpURLConnection): Any {
        val file: File = source as File
        var resolveDirPath: File? = handle as File?
        if (resolveDirPath == null) {
            resolveDirPath = (target as Context).cacheDir
        }
        // The cache directory can be null, in which case no temp file can be made and the call
        // fails before any network read.
        if (resolveDirPath == null) {
            throw IllegalStateException("Can't create temp file, temp dir is null")
        }
        resolveDirPath.mkdirs()
        if (!resolveDirPath.exists()) {
            throw IllegalStateException("Can't create temp dir " + resolveDirPath.path)
        }
        // The temp name uses System.nanoTime so concurrent downloads into the same directory get
        // distinct files.
        val tempFile = File(resolveDirPath, "temp" + System.nanoTime())
        // The copy must match the stated content length exactly; a connection that reports -1 for
        // an unknown length never matches a byte count, so such downloads throw.
        val contentLength: Int = httpURLConnection.contentLength
        try {
            val length = contentLength.toLong()
            val inputStream = httpURLConnection.inputStream
            val copied: Long = inputStream.use { input ->
                FileOutputStream(tempFile).use { output ->
                    StreamUtils.copy(input, output)
                }
            }
            if (copied != length) {
                throw IllegalStateException("The downloaded file size does not match the stated size")
            }
            val parentFile: File? = file.parentFile
            parentFile?.mkdirs()
            val targetDir: File? = file.parentFile
            if (targetDir != null && targetDir.exists()) {
                // If renameTo fails, the download is accepted only when b2_2.q(file) returns true
                // and the destination is non-empty; otherwise it throws.
                if (!tempFile.renameTo(file) && (!b2_2.q(file) || file.length() <= 0L)) {
                    throw IllegalStateException("Can't rename temp file")
                }
                return file
            }
            throw IllegalStateException("Can't create target file dir " + file.parentFile?.path)
        } catch (e: Throwable) {
            // Any failure, including size mismatch or rename failure, passes the temp file to
            // b2_2.p and rethrows the original error.
            b2_2.p(tempFile)
            throw e
        }
    }

    /**
     * Transcodes a drawable resource to bytes: a BitmapDrawable's bitmap is wrapped with the pool
     * in source and passed to the byte transcoder in handle. A GifDrawable goes to the transcoder
     * in target, and any other drawable yields null.
     */
    override fun transform(resource: Resource, options: Options): Resource? {
        val drawable: Drawable = resource.get() as Drawable
        return if (drawable is BitmapDrawable) {
            val bytesTranscoder = handle as BitmapBytesTranscoder
            val bitmapPool = source as BitmapPool
            val bitmapResource = BitmapResource.obtain(drawable.bitmap, bitmapPool)
            bytesTranscoder.transcode(bitmapResource, options)
        } else {
            if (drawable is GifDrawable) {
                return ((target as GifDrawableTranscoder).transcode(resource, options))
            }
            null
        }
    }

    /**
     * Checks run in order: parameters and key material present, key length equal to keySizeBytes,
     * then ID presence matching hasIdRequirement. Missing inputs throw IllegalArgumentException
     * here, unlike the other builders.
     */
    fun buildAesSiv(): AesSivKey {
        val parameters = source as AesSivParameters?
        if (parameters != null) {
            val keyMaterial = handle as SecretBytes?
            if (keyMaterial != null) {
                // For example, parameters declaring 64-byte keys with 32 bytes of material throw
                // "Key size mismatch".
                if (parameters.keySizeBytes != (keyMaterial.value as Bytes).data.size) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                if (parameters.hasIdRequirement() && target as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (!(source as AesSivParameters).hasIdRequirement() && target as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val variant = (source as AesSivParameters).variant
                val prefix: Bytes
                // NO_PREFIX uses an empty prefix, CRUNCHY the legacy prefix and TINK the tink
                // prefix, both built from the ID in target; any other variant throws
                // IllegalStateException.
                if (variant == AesSivVariant.NO_PREFIX) {
                    prefix = OutputPrefix.EMPTY
                } else if (variant == AesSivVariant.CRUNCHY) {
                    prefix = OutputPrefix.legacy(target as Int?)
                } else {
                    if (variant != AesSivVariant.TINK) {
                        throw IllegalStateException("Unknown AesSivParameters.Variant: " + (source as AesSivParameters).variant)
                    }
                    prefix = OutputPrefix.tink(target as Int?)
                }
                return AesSivKey(source as AesSivParameters, handle as SecretBytes, prefix, target as Int?)
            }
        }
        throw IllegalArgumentException("Cannot build without parameters and/or key material")
    }

    /**
     * Same validation order as buildAesSiv, but missing parameters or key material throw
     * GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesCmac(): AesCmacKey {
        val parameters = source as AesCmacParameters?
        if (parameters != null) {
            val keyMaterial = handle as SecretBytes?
            if (keyMaterial != null) {
                if (parameters.keySizeBytes != (keyMaterial.value as Bytes).data.size) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                if (parameters.hasIdRequirement() && target as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (!(source as AesCmacParameters).hasIdRequirement() && target as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val variant = (source as AesCmacParameters).variant
                val prefix: Bytes
                if (variant == AesCmacVariant.NO_PREFIX) {
                    prefix = OutputPrefix.EMPTY
                } else if (variant != AesCmacVariant.LEGACY && variant != AesCmacVariant.CRUNCHY) {
                    if (variant != AesCmacVariant.TINK) {
                        throw IllegalStateException(
                            "Unknown AesCmacParametersParameters.Variant: "
                                    + (source as AesCmacParameters).variant
                        )
                    }
                    prefix = OutputPrefix.tink(target as Int?)
                } else {
                    prefix = OutputPrefix.legacy(target as Int?)
                }
                return AesCmacKey(source as AesCmacParameters, handle as SecretBytes, prefix, target as Int?)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Reads the slots filled by setKeySize (source) and setTagSize (handle), plus a variant in
     * target; any unset slot throws GeneralSecurityException naming the missing value.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesCmacParameters(): AesCmacParameters {
        val keySize = source as Int?
            ?: throw GeneralSecurityException("key size not set")
        if (handle as Int? == null) {
            throw GeneralSecurityException("tag size not set")
        }
        if (target as AesCmacVariant? == null) {
            throw GeneralSecurityException("variant not set")
        }
        return AesCmacParameters(keySize, handle as Int?, target as AesCmacVariant?)
    }

    /**
     * Same checks and prefix mapping as buildAesCmac, with HmacParameters in source, the secret in
     * handle and the optional ID in target.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHmacKey(): HmacKey {
        val parameters = source as HmacParameters?
        if (parameters != null) {
            val keyMaterial = handle as SecretBytes?
            if (keyMaterial != null) {
                if (parameters.keySizeBytes != (keyMaterial.value as Bytes).data.size) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                if (parameters.hasIdRequirement() && target as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (!(source as HmacParameters).hasIdRequirement() && target as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val variant = (source as HmacParameters).variant
                val prefix: Bytes
                if (variant == HmacVariant.NO_PREFIX) {
                    prefix = OutputPrefix.EMPTY
                } else if (variant != HmacVariant.LEGACY && variant != HmacVariant.CRUNCHY) {
                    if (variant != HmacVariant.TINK) {
                        throw IllegalStateException("Unknown HmacParameters.Variant: " + (source as HmacParameters).variant)
                    }
                    prefix = OutputPrefix.tink(target as Int?)
                } else {
                    prefix = OutputPrefix.legacy(target as Int?)
                }
                return HmacKey(source as HmacParameters, handle as SecretBytes, prefix, target as Int?)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Provides the session DataStore: source yields the app context, and handle and target are
     * providers for the dispatcher and serializer. A corruption handler is built from the
     * serializer, and a null store throws NullPointerException.
     */
    override fun get(): Any {
        val appContext = (source as InstanceFactory).instance as Context
        val blockingDispatcher = (handle as Provider).get() as DispatchContext
        val sessionDataSerializer = (target as Provider).get() as SessionDataSerializer
        val store: DataStore<*> = SessionDataStores.create(
            sessionDataSerializer,
            ReplaceFileCorruptionHandler(androidx.camera.core.impl.utils.a_2(sessionDataSerializer, 18)),
            Scopes.create(blockingDispatcher),
            SessionFileProducer(appContext, 1)
        ) ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return store
    }

    /**
     * target holds the sorted event times; getEventTimeCount, getEventTime and
     * getNextEventTimeIndex all read the same array.
     */
    override fun getEventTimeCount(): Int {
        return (target as LongArray).size
    }

    /**
     * The index must lie in 0 until size; out-of-range values fail the argument checks instead of
     * reading the array.
     */
    override fun getEventTime(index: Int): Long {
        val eventTimes = target as LongArray
        Assertions.checkArgument(index >= 0)
        Assertions.checkArgument(index < eventTimes.size)
        return eventTimes[index]
    }

    /**
     * handle stores start and end times in pairs, so entry i is active when times[2i] <= timeUs <
     * times[2i+1]. An entry from 1000 to 2000 is active at 1000 but not at 2000.
     */
    override fun getCues(timeUs: Long): List<Any?> {
        val entries = source as List<*>
        val cues = ArrayList<Any?>()
        val unpositioned = ArrayList<CueEntry>()
        for (i in entries.indices) {
            val times = handle as LongArray
            if (times[i * 2] <= timeUs && timeUs < times[i * 2 + 1]) {
                val entry = entries[i] as CueEntry
                val cue = entry.cue
                // Cues without an explicit line are stacked after the positioned ones.
                if (cue.line == -3.4028235E38f) {
                    unpositioned.add(entry)
                } else {
                    cues.add(cue)
                }
            }
        }
        // Unpositioned cues are ordered by the comparator before lines are assigned, so their
        // stacking order follows that sort rather than list order.
        Collections.sort(unpositioned, androidx.media3.datasource.cache.a_2(4))
        for (i2 in unpositioned.indices) {
            val builder = unpositioned[i2].cue.buildUpon()
            // i2.inv() equals -(i2 + 1), so the sorted cues get lines -1, -2, -3 and so on in
            // order.
            builder.line = i2.inv().toFloat()
            builder.lineType = 1
            cues.add(builder.build())
        }
        return cues
    }

    /**
     * Returns -1 when the search result equals the array length, meaning no event time qualifies
     * after timeUs.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val eventTimes = target as LongArray
        val index: Int = Util.binarySearchCeil(eventTimes, timeUs, false)
        return if (index < eventTimes.size) index else -1
    }

    /**
     * The no-argument constructor leaves all three slots null; the chosen role's setters must fill
     * them before any builder runs.
     */
    constructor() {}

    /**
     * Requires setUp to have stored the adjuster in handle. The sample time is the last adjusted
     * timestamp plus the offset, or the first sample timestamp if none exists yet.
     */
    override fun consume(data: ParsableByteArray) {
        Assertions.checkStateNotNull(handle as TimestampAdjuster?)
        val adjuster = handle as TimestampAdjuster
        val timestampUs: Long = synchronized(adjuster) {
            val lastTimestampUs = adjuster.lastTimestampUs
            // Until a last timestamp exists, the first sample timestamp is used instead.
            if (lastTimestampUs != C.TIME_UNSET) lastTimestampUs + adjuster.timestampOffsetUs
            else adjuster.firstSampleTimestampUs()
        }
        val offsetAdjuster = handle as TimestampAdjuster
        val offsetUs: Long = synchronized(offsetAdjuster) {
            offsetAdjuster.timestampOffsetUs
        }
        // When either value is unset the payload is skipped entirely and its bytes are not
        // consumed from data.
        if (timestampUs != C.TIME_UNSET && offsetUs != C.TIME_UNSET) {
            val format = this.source as io.bidmachine.media3.common.b_2
            // The format is re-emitted only when the offset changes, so the track receives an
            // updated format before the first sample that uses the new offset.
            if (offsetUs != format.s) {
                val builder = format.a()
                builder.subsampleOffsetUs = offsetUs
                val updatedFormat = io.bidmachine.media3.common.b_2(builder)
                this.source = updatedFormat
                (this.target as TrackOutput).format(updatedFormat)
            }
            // All remaining bytes form one sample, written as data and then metadata with that
            // size and the computed timestamp.
            val sampleSize = data.bytesLeft()
            (this.target as TrackOutput).sampleData(data, sampleSize, 0)
            (this.target as TrackOutput).sampleMetadata(timestampUs, 1, sampleSize, 0, null)
        }
    }

    /**
     * Creates one output track per caption format from the list constructor and fills the matching
     * slot in handle, so the list and the array must stay the same length.
     */
    fun addClosedCaptionTracks(output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        val outputs: Array<TrackOutput?> = handle as Array<TrackOutput?>
        for (i in outputs.indices) {
            idGenerator.generateNewId()
            idGenerator.checkInitialized()
            val trackOutput: TrackOutput = output.track(
                idGenerator.trackId,
                3
            )
            val format = (source as List<*>)[i] as io.bidmachine.media3.common.b_2
            val mimeType: String? = format.n
            // Any format whose sample MIME type is not CEA-608 or CEA-708 throws, aborting the
            // loop with earlier slots already filled.
            Assertions.checkArgumentWithMessage(
                "application/cea-608" == mimeType || "application/cea-708" == mimeType,
                "Invalid closed caption MIME type provided: " + mimeType
            )
            var id: String? = format.a
            // A format without an ID takes the generator's current format ID, which was just
            // advanced for this track.
            if (id == null) {
                idGenerator.checkInitialized()
                id = idGenerator.formatId
            }
            val builder = FormatBuilder()
            builder.id = id
            builder.containerMimeType = MimeTypeNormalizer.normalize("video/mp2t")
            builder.sampleMimeType = MimeTypeNormalizer.normalize(mimeType)
            builder.selectionFlags = format.e_3
            builder.language = format.d
            builder.accessibilityChannel = format.I
            builder.initializationData = format.q
            // The new format builder and the created track output are passed to a_2.t before the
            // output is stored in its slot.
            com.mbridge.msdk.dycreator.baseview.a_2.t(builder, trackOutput)
            outputs[i] = trackOutput
        }
    }

    // Inverts z as z^(p-2), then encodes y with the sign bit of x in the top bit.
    fun toBytes(): ByteArray {
        val recip = LongArray(10)
        val x = LongArray(10)
        val y = LongArray(10)
        val z = target as LongArray
        val z2 = LongArray(10)
        val z9 = LongArray(10)
        val z11 = LongArray(10)
        val z2to5 = LongArray(10)
        val z2to10 = LongArray(10)
        val z2to20 = LongArray(10)
        val z2to50 = LongArray(10)
        val z2to100 = LongArray(10)
        val t0 = LongArray(10)
        val t1 = LongArray(10)
        // The squarings and multiplications build z^9 and z^11, then z2to5 holds z^(2^5-1) as z^22
        // times z^9.
        FieldArithmetic.square(z2, z)
        FieldArithmetic.square(t1, z2)
        FieldArithmetic.square(t0, t1)
        FieldArithmetic.mult(z9, t0, z)
        FieldArithmetic.mult(z11, z9, z2)
        FieldArithmetic.square(t0, z11)
        FieldArithmetic.mult(z2to5, t0, z9)
        FieldArithmetic.square(t0, z2to5)
        FieldArithmetic.square(t1, t0)
        FieldArithmetic.square(t0, t1)
        FieldArithmetic.square(t1, t0)
        FieldArithmetic.square(t0, t1)
        // Five squarings of z2to5 times z2to5 give z^(2^10-1); each later block squares the
        // running value n times and multiplies by the matching stored power to double the run of
        // ones.
        FieldArithmetic.mult(z2to10, t0, z2to5)
        FieldArithmetic.square(t0, z2to10)
        FieldArithmetic.square(t1, t0)
        for (i in 2 until 10 step 2) {
            FieldArithmetic.square(t0, t1)
            FieldArithmetic.square(t1, t0)
        }
        // Two squarings plus four loop passes of two each make 10 squarings, so z2to20 holds
        // z^(2^20-1).
        FieldArithmetic.mult(z2to20, t1, z2to10)
        FieldArithmetic.square(t0, z2to20)
        FieldArithmetic.square(t1, t0)
        for (i in 2 until 20 step 2) {
            FieldArithmetic.square(t0, t1)
            FieldArithmetic.square(t1, t0)
        }
        FieldArithmetic.mult(t0, t1, z2to20)
        FieldArithmetic.square(t1, t0)
        FieldArithmetic.square(t0, t1)
        for (i in 2 until 10 step 2) {
            FieldArithmetic.square(t1, t0)
            FieldArithmetic.square(t0, t1)
        }
        // Twenty squarings then 10 more lead to z2to50 = z^(2^50-1); the loops start at 2 because
        // two squarings happen before each loop.
        FieldArithmetic.mult(z2to50, t0, z2to10)
        FieldArithmetic.square(t0, z2to50)
        FieldArithmetic.square(t1, t0)
        for (i in 2 until 50 step 2) {
            FieldArithmetic.square(t0, t1)
            FieldArithmetic.square(t1, t0)
        }
        // Fifty squarings give z2to100 = z^(2^100-1), and the next block's 100 squarings times
        // z2to100 give z^(2^200-1).
        FieldArithmetic.mult(z2to100, t1, z2to50)
        FieldArithmetic.square(t1, z2to100)
        FieldArithmetic.square(t0, t1)
        for (i in 2 until 100 step 2) {
            FieldArithmetic.square(t1, t0)
            FieldArithmetic.square(t0, t1)
        }
        FieldArithmetic.mult(t1, t0, z2to100)
        FieldArithmetic.square(t0, t1)
        FieldArithmetic.square(t1, t0)
        for (i in 2 until 50 step 2) {
            FieldArithmetic.square(t0, t1)
            FieldArithmetic.square(t1, t0)
        }
        // Fifty squarings times z2to50 give z^(2^250-1); the five squarings after it shift this to
        // z^(2^255-32).
        FieldArithmetic.mult(t0, t1, z2to50)
        FieldArithmetic.square(t1, t0)
        FieldArithmetic.square(t0, t1)
        FieldArithmetic.square(t1, t0)
        FieldArithmetic.square(t0, t1)
        FieldArithmetic.square(t1, t0)
        // Multiplying by z^11 gives recip = z^(2^255-21), which turns the projective X (source)
        // and Y (handle) into affine x and y.
        FieldArithmetic.mult(recip, t1, z11)
        FieldArithmetic.mult(x, source as LongArray, recip)
        FieldArithmetic.mult(y, handle as LongArray, recip)
        val bytes = FieldArithmetic.contract(y)
        val last = bytes[31]
        // Only the low bit of contracted x is used, shifted into bit 7 and XORed into the last
        // byte of the 32-byte encoding of y.
        bytes[31] = (((FieldArithmetic.contract(x)[0].toInt() and 1) shl 7) xor last.toInt()).toByte()
        return bytes
    }

    companion object {
        /**
         * Keys are appended unencoded while values are UTF-8 URL-encoded, and a null value yields
         * "key=". For url "/p" and {q: "a b"}, the result is "/p?q=a+b".
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildQuery(url: String, params: HashMap<String, String>?): String {
            val builder = StringBuilder()
            val it = params!!.entries.iterator()
            // An empty map returns the URL unchanged; a null map throws from the !! operator.
            if (!it.hasNext()) {
                return url
            }
            val next = it.next()
            builder.append(next.key)
            builder.append("=")
            builder.append(if (next.value != null) URLEncoder.encode(next.value, "UTF-8") else "")
            while (it.hasNext()) {
                val entry = it.next()
                builder.append("&")
                builder.append(entry.key)
                builder.append("=")
                builder.append(if (entry.value != null) URLEncoder.encode(entry.value, "UTF-8") else "")
            }
            val query = builder.toString()
            // If the URL already has a query, the new part is joined with "&" unless the URL
            // already ends with "&". For "/p?b=1", the result is "/p?b=1&q=a+b".
            return if (query.isEmpty()) {
                url
            } else if (url.contains("?")) StringHelpers.concat(
                url,
                if (url.endsWith("&")) query else "&$query"
            ) else {
                StringHelpers.join(
                    url,
                    "?",
                    query
                )
            }
        }

        /**
         * Fills result's three field elements: source gets the point's X times t, handle its Y
         * times Z, and target its Z times t. result must hold three 10-limb arrays, as the kind-17
         * constructor creates.
         */
        @JvmStatic
        fun mulPoints(result: SharedHelper, point: CachedPoint) {
            FieldArithmetic.mult(
                result.source as LongArray,
                point.projective.source as LongArray, point.t
            )
            FieldArithmetic.mult(
                result.handle as LongArray,
                point.projective.handle as LongArray,
                point.projective.target as LongArray
            )
            FieldArithmetic.mult(
                result.target as LongArray,
                point.projective.target as LongArray, point.t
            )
        }
    }
}
