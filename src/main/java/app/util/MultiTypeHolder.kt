/*
 * Holds four untyped slots whose contents and allowed operations depend on the kind fixed at
 * construction. The same class acts as MAC, signature and HKDF streaming parameter builders, a
 * streaming segment decrypter, a VobSub IDX/SPU subtitle parser, keystore-backed string
 * encryption, weighted service URL selection with expiry maps, a weakly referenced resource map, a
 * serialization registry, a rendering event encoder and several callbacks. Each constructor sets
 * kind and fills the slots in the layout its methods expect. Methods cast the slots to the types
 * of that layout, so calling one on a holder of another kind can throw ClassCastException. Some
 * methods need an earlier call: initDecryption before decryptSegment, and initialize before
 * encryptString or decryptString.
 */
package app.util

import ads_mobile_sdk.av2
import ads_mobile_sdk.dm0
import ads_mobile_sdk.ek_2
import ads_mobile_sdk.j90
import ads_mobile_sdk.n90
import ads_mobile_sdk.nj0
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.security.keystore.KeyGenParameterSpec
import android.text.SpannableString
import android.text.style.LocaleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.util.Base64
import android.util.Log
import android.util.Pair
import androidx.media3.common.C
import background.BackgroundHolder
import app.media.bits.BitReader
import cache.CachedResource
import cache.ReleaseListener
import cache.ResourceHandle
import cache.ResourceRef
import collect.ArrayImmutableSeq
import collect.ImmutableSeq
import collect.SeqUtils
import colors.ColorChannels
import com.google.android.play.core.hsdp.service.HsdpShimActivity
import firebase.AppInstance
import crypto.CipherState
import cues.SubtitleCue
import detection.BackgroundColor
import detection.BorderScanBlock
import detection.DetectionConfig
import detection.Orientation
import app.channel.ChannelHandler
import app.color.PixelsExtractor
import detection.Side
import ads.ui.AdViewCoroutine as SuspendAction
import di.DefaultFactories
import di.EmptyFactories
import di.ResultTracker
import dispatch.CoroutineDispatchers
import engine.EngineHandle
import executors.SerialExecutor as QueueExecutor
import factory.InstanceSource
import app.ads.HttpFetchTask as FetchRunnable
import hkdf.GcmStreamingParameters
import hkdf.HkdfHashType
import hsdp.HsdpUiCallback
import app.launch.RequestMethod as FetchOptions
import app.launch.HttpRequest as HttpFetchTask
import inject.InstanceProvider
import inject.ValueProvider
import installations.InstallationsClient
import io.bidmachine.a1_2
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.protobuf.rendering.RenderingTaskPermission
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.view.m_2
import io.flutter.view.o_2
import encoding.CacheKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loader.LoaderConfig
import util.DebugLog
import mac.HashAlgorithm
import mac.MacParameters
import mac.MacVariant
import app.media.ParsableByteArray as ByteReader
import media.MediaLog
import app.media.MediaUtil
import media.ResultConsumer
import messaging.MessageBus
import messaging.MessageEncoder
import messaging.MessageHandler
import messaging.ReplyAdapter
import messaging.ReplyCallback
import meta.Descriptor
import modules.AppHolder
import platform.PlatformHelper
import providers.DependencyProvider
import queue.HandlerQueue
import realtime.CacheClient
import realtime.FetchHandler
import realtime.MetadataClient
import realtime.RealtimeHttpClient
import receivers.PropertyChangeReceiver
import registry.KeyParser
import registry.KeySerialization
import registry.KeySerializer
import registry.ParametersParser
import registry.ParametersSerialization
import registry.ParametersSerializer
import registry.ParserIndex
import registry.SerializationRegistry
import registry.SerializerIndex
import rendering.RenderError
import rendering.RenderEventType
import rendering.RenderTask
import rendering.RenderTaskType
import selection.SelectionGroup
import sessions.SessionManager
import sessions.SessionStore
import settings.SessionSettings
import shared.StaticUtils
import signature.CurveType
import signature.SignatureOption
import signature.SignatureParameters
import persistence.EventStore
import streaming.CryptoEngines
import streaming.HkdfStreamingCipher
import streaming.SegmentDecrypter
import subtitles.CueParser
import subtitles.ParseOptions
import subtitles.TimedCues
import sync.SyncGuard
import threads.DaemonThreadFactory
import threads.HolderTask
import callbacks.RequestCallback
import urls.ServiceUrl
import vobsub.SpuCueBuilder
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Random
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.Inflater
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.CoroutineContext

/**
 * Holds up to four values whose meaning depends on [kind].
 */
class MultiTypeHolder : ResultTracker, CueParser, ValueProvider, InstanceSource, SegmentDecrypter, HsdpUiCallback {

    /**
     * Chooses the slot layout and the branch taken in get() and initialize(); it never changes
     * after construction. In get(), 15 builds a SessionManager and every other value builds a
     * kind-28 holder. In initialize(), 0 sets up the keystore key and every other value registers
     * the property receiver.
     */
    @JvmField
    val kind: Int

    /**
     * Meaning depends on kind. Examples: the parameters serializer map for kind 4, the expiry map
     * keyed by service location for kind 9, the derived AES key after initDecryption for kind 23,
     * and the keystore SecretKey after initialize() for kind 0.
     */
    @JvmField
    var first: Any? = null
    /**
     * Examples: the expiry map keyed by priority for kind 9, the shared GCM Cipher for kind 23,
     * the CipherState whose presence enables encryptString for kind 0, and the key-to-ResourceRef
     * map for kind 26.
     */
    @JvmField
    var second: Any? = null
    /**
     * Examples: the cache of earlier picks keyed by priority group for kind 9, the 7 header bytes
     * passed to segmentParams for kind 23, the ReferenceQueue every ResourceRef registers with for
     * kind 26, and the PlatformHelper whose presence enables decryptString for kind 0.
     */
    @JvmField
    var third: Any? = null
    /**
     * Examples: the Random behind weighted picks for kind 9, the HkdfStreamingCipher for kind 23,
     * the coroutine context used by detectBorders for kind 12, the lazily created Inflater for
     * kind 3, and the KeyGenParameterSpec for kind 0.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Sets only kind and leaves all four slots null until they are assigned directly. The builder
     * methods such as buildKeyParams report any slot still null as not set.
     */
    constructor(
        kind: Int,
        skipInit: Boolean,
    ) {
        this.kind = kind
    }

    /**
     * Stores the four values exactly as given, with no checks. get() uses this form to build a
     * kind-28 holder from four provided dependencies.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fills default slot contents for kinds 4, 9, 11 and 26. Any other kind, including the 0 that
     * initialize() tests for, gets the keystore key specification instead.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Four empty maps, filled by the register methods. first holds parameter serializers,
            // second parameter parsers, third key serializers and fourth key parsers.
            4 -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
                third = HashMap<Any?, Any?>()
                fourth = HashMap<Any?, Any?>()
            }
            // first and second are the expiry maps read by filterUnseen. third caches the choices
            // made by pickWeighted, and fourth supplies its random draws.
            9 -> {
                val random = Random()
                third = HashMap<Any?, Any?>()
                fourth = random
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
            }
            // getLibraryFile reads second as this PlatformHelper.
            11 -> {
                val helper = PlatformHelper()
                val config = LoaderConfig(24)
                first = HashSet<Any?>()
                second = helper
                third = config
            }
            // Builds a single daemon-thread executor. second maps keys to ResourceRefs, and third
            // is the queue those refs register with in activate().
            26 -> {
                val executor = Executors.newSingleThreadExecutor(DaemonThreadFactory(1))
                second = HashMap<Any?, Any?>()
                third = ReferenceQueue<Any?>()
                first = executor
                // The task is submitted only after first, second and third are assigned, so it
                // sees the map and the queue already in place.
                executor.execute(HolderTask(this, 19))
            }
            else -> {
                first = null
                DebugLog.log("%s : create specs", "KeyGeneratorSpecCreator")
                // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT. Disabling randomized encryption
                // lets encryptString supply its own 12-byte IV, which the keystore would otherwise
                // reject. initialize() uses this spec only when the alias is missing from the
                // keystore.
                fourth = KeyGenParameterSpec.Builder("dtx_ignite_service_storage", 3).setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding").setRandomizedEncryptionRequired(false).build()
            }
        }
    }

    /**
     * Kind 1: onTrackResult reads first as the state and second as the request type, and clears
     * the flags held in third and fourth.
     */
    constructor(
        appState: ek_2,
        requestType: av2,
        isLoaded: AtomicBoolean,
        isShowing: AtomicBoolean,
    ) {
        kind = 1
        first = appState
        second = requestType
        third = isLoaded
        fourth = isShowing
    }

    /**
     * Kind 12, border detection. fourth combines the caller's context with the shared dispatcher
     * context, and detectBorders runs its scan in that combined context. findBoundaryPixel reads
     * second as the BackgroundHolder.
     */
    constructor(
        coroutineContext: CoroutineContext,
        config: DetectionConfig,
        background: BackgroundHolder?,
        pixelsExtractor: PixelsExtractor,
    ) {
        kind = 12
        first = config
        second = background
        third = pixelsExtractor
        fourth = coroutineContext.plus(CoroutineDispatchers.shared.createContext())
    }

    /**
     * Kind 18: onError relaunches with the url, body and headers stored here. onShown, onDismissed
     * and onError all use the activity held in fourth.
     */
    constructor(activity: HsdpShimActivity, url: String?, body: String?, headers: HashMap<String, String>?) {
        kind = 18
        first = url
        second = body
        third = headers
        fourth = activity
    }

    /**
     * Kind 25: start() passes the url, the options and the two maps, which start empty, to
     * HttpFetchTask.
     */
    constructor(url: String?, options: FetchOptions?) {
        kind = 25
        first = url
        second = options
        third = HashMap<Any?, Any?>()
        fourth = HashMap<Any?, Any?>()
    }

    /**
     * Kind 21: toProtoBytes encodes the event type, the source name, the optional event value and
     * the task list.
     */
    constructor(eventType: RenderEventType, sourceName: String, eventValue: String?, tasks: ArrayList<RenderTask>) {
        kind = 21
        first = eventType
        second = sourceName
        third = eventValue
        fourth = tasks
    }

    /**
     * Kind 14 layout: callback, scope, dispatchers, error. start() reads second and third of its
     * params.callbacks object as a CoroutineScope and CoroutineDispatchers, which matches this
     * layout.
     */
    constructor(
        callback: RequestCallback?,
        error: RenderError?,
        coroutineScope: CoroutineScope,
        coroutineDispatchers: CoroutineDispatchers,
    ) {
        kind = 14
        fourth = error
        first = callback
        second = coroutineScope
        third = coroutineDispatchers
    }

    /**
     * Kind 5. The same LinkedHashSet object goes into first and into the RealtimeHttpClient, so a
     * listener added through either one is seen by both. startListening() checks this set before
     * connecting.
     */
    constructor(
        app: AppInstance,
        installations: InstallationsClient,
        fetchHandler: FetchHandler,
        cacheClient: CacheClient,
        context: Context,
        metadataClient: MetadataClient,
        scheduledExecutor: ScheduledExecutorService,
    ) {
        kind = 5
        val listeners = LinkedHashSet<Any?>()
        first = listeners
        second = RealtimeHttpClient(
            app, installations, fetchHandler, cacheClient, context, listeners, metadataClient,
            scheduledExecutor
        )
        third = context
        fourth = scheduledExecutor
    }

    /**
     * Kind 4 built from an existing registry. Each map is a shallow copy, so registrations made
     * here later do not change the registry's own maps.
     */
    constructor(registry: SerializationRegistry) {
        kind = 4
        first = HashMap(registry.parametersSerializers)
        second = HashMap(registry.parametersParsers)
        third = HashMap(registry.keySerializers)
        fourth = HashMap(registry.keyParsers)
    }

    /**
     * Kind 3, built from the IDX text in initializationData[0], read as UTF-8. Only lines starting
     * with 'palette: ' or 'size: ' are used. first and second are work buffers for parse(), third
     * is the cue builder, and fourth is the Inflater created on first use. An empty list throws
     * IndexOutOfBoundsException.
     */
    constructor(
        initializationData: List<*>,
    ) {
        kind = 3
        first = ByteReader()
        second = ByteReader()
        val cueBuilder = SpuCueBuilder()
        third = cueBuilder
        // Trimming with it <= ' ' strips control characters as well as spaces from both ends.
        val byteString =
            String(initializationData[0] as ByteArray, StandardCharsets.UTF_8).trim { it <= ' ' }
        for (str in byteString.split("\\r?\\n".toRegex())) {
            if (str.startsWith("palette: ")) {
                // Entries are comma-separated hex. For example 'palette: 000000, ff0000' gives
                // [0x000000, 0xff0000], and the array length equals the entry count.
                val array2 = str.substring(9).split(",")
                cueBuilder.palette = IntArray(array2.size)
                for (i2 in array2.indices) {
                    val palette = cueBuilder.palette
                    val replaceAll = array2[i2].trim { it <= ' ' }
                    var color = 0
                    try {
                        color = replaceAll.toInt(16)
                    } catch (unused: RuntimeException) {
                        // Unparsable entries stay 0.
                    }
                    palette!![i2] = color
                }
            } else if (str.startsWith("size: ")) {
                // 'size: 720x480' sets planeWidth to 720 and planeHeight to 480. A value that does
                // not split into exactly two parts on 'x' is ignored.
                val array3 = str.substring(6).trim { it <= ' ' }.split("x")
                if (array3.size == 2) {
                    try {
                        cueBuilder.planeWidth = array3[0].toInt()
                        cueBuilder.planeHeight = array3[1].toInt()
                        // hasPlane is set only after both numbers parse. If the height fails,
                        // planeWidth may already hold the new width while hasPlane stays
                        // unchanged.
                        cueBuilder.hasPlane = true
                    } catch (e: RuntimeException) {
                        MediaLog.w("VobsubParser", "Parsing IDX failed", e)
                    }
                }
            }
        }
    }

    /**
     * Kind 23. initDecryption fills first, second and third from the stream header; decryptSegment
     * needs those slots set first.
     */
    constructor(streaming: HkdfStreamingCipher) {
        kind = 23
        fourth = streaming
    }

    /**
     * Kind 2. second is this holder, and n90 receives this holder as well. third wraps a dm0 built
     * from the component's providers. fourth wraps a second dm0 that takes the provider from
     * third, so fourth must be built after third.
     */
    constructor(component: j90) {
        kind = 2
        second = this
        first = component
        val emptyFactory = EmptyFactories.emptyFactory
        val emptyProvider = nj0(emptyFactory)
        val appProvider = component.b_4
        val contextProvider = component.d
        val settingsProvider = component.A
        val loggerProvider = component.C
        val clockProvider = component.r
        val scopeProvider = component.j
        val serviceFactory = dm0(
            appProvider, contextProvider, settingsProvider, emptyProvider, loggerProvider, clockProvider,
            scopeProvider
        )
        val serviceProvider = nj0(serviceFactory)
        third = serviceProvider
        val defaultFactory = DefaultFactories.defaultFactory
        val defaultProvider = nj0(defaultFactory)
        val componentProvider = n90(this)
        val networkProvider = component.z
        val dependentFactory = dm0(
            contextProvider, serviceProvider, settingsProvider, networkProvider, defaultProvider,
            componentProvider, scopeProvider
        )
        fourth = nj0(dependentFactory)
    }

    /**
     * Kind 10: third holds descriptor and fourth holds extra, the reverse of the argument order.
     */
    constructor(name: String?, values: Array<String>?, extra: String?, descriptor: Descriptor?) {
        kind = 10
        first = name
        second = values
        fourth = extra
        third = descriptor
    }

    /**
     * Kind 24: keeps the group and the flags. third and fourth start as all-false arrays of length
     * group.length.
     */
    constructor(group: SelectionGroup, flags: BooleanArray) {
        kind = 24
        first = group
        second = flags
        val length = group.length
        third = BooleanArray(length)
        fourth = BooleanArray(length)
    }

    /**
     * Reads the slots as key size, tag size, hash and variant; any unset slot throws. Key size
     * must be at least 16 bytes. Tag size must be at least 10 and at most the hash output: 20 for
     * SHA1, 28 for SHA224, 32 for SHA256, 48 for SHA384, 64 for SHA512. For example, SHA256 with a
     * 33-byte tag throws, while a 32-byte tag passes. Any other hash value throws.
     */
    @Throws(GeneralSecurityException::class)
    fun buildKeyParams(): MacParameters {
        val aesCtrHmacAeadKeySizeInBytes = first as Int?
        if (aesCtrHmacAeadKeySizeInBytes == null) {
            throw GeneralSecurityException("key size is not set")
        }
        val tagSizeInBytes = second as Int?
        if (tagSizeInBytes == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        val hashType = third as HashAlgorithm?
        if (hashType == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        val prefixType = fourth as MacVariant?
        if (prefixType == null) {
            throw GeneralSecurityException("variant is not set")
        }
        // Only this check throws InvalidAlgorithmParameterException; all the other checks throw a
        // plain GeneralSecurityException.
        if (aesCtrHmacAeadKeySizeInBytes < 16) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size in bytes %d; must be at least 16 bytes", aesCtrHmacAeadKeySizeInBytes)
            )
        }
        if (tagSizeInBytes < 10) {
            throw GeneralSecurityException(
                String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSizeInBytes)
            )
        }
        if (hashType === HashAlgorithm.SHA1) {
            if (tagSizeInBytes > 20) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSizeInBytes)
                )
            }
        } else if (hashType === HashAlgorithm.SHA224) {
            if (tagSizeInBytes > 28) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSizeInBytes)
                )
            }
        } else if (hashType === HashAlgorithm.SHA256) {
            if (tagSizeInBytes > 32) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSizeInBytes)
                )
            }
        } else if (hashType === HashAlgorithm.SHA384) {
            if (tagSizeInBytes > 48) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSizeInBytes)
                )
            }
        } else {
            if (hashType !== HashAlgorithm.SHA512) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if (tagSizeInBytes > 64) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSizeInBytes)
                )
            }
        }
        // MacParameters takes the variant before the hash, the reverse of the slot order.
        return MacParameters(first as Int, second as Int, fourth as MacVariant, third as HashAlgorithm)
    }

    /**
     * Reads the slots as encoding, curve, hash and variant; any unset slot throws. NIST_P256 needs
     * SHA256, NIST_P384 needs SHA384 or SHA512, and NIST_P521 needs SHA512. Any other curve value
     * passes with any hash.
     */
    @Throws(GeneralSecurityException::class)
    fun buildsignatureparams(): SignatureParameters {
        val sha512 = SignatureOption.SHA512
        val encoding = first as SignatureOption?
            ?: throw GeneralSecurityException("signature encoding is not set")
        val curve = second as CurveType?
            ?: throw GeneralSecurityException("EC curve type is not set")
        val hashType = third as SignatureOption?
            ?: throw GeneralSecurityException("hash type is not set")
        val prefixType = fourth as SignatureOption?
            ?: throw GeneralSecurityException("variant is not set")
        if (curve === CurveType.NIST_P256 && hashType !== SignatureOption.SHA256) {
            throw GeneralSecurityException("NIST_P256 requires SHA256")
        }
        if (curve === CurveType.NIST_P384 && hashType !== SignatureOption.SHA384 && hashType !== sha512) {
            throw GeneralSecurityException("NIST_P384 requires SHA384 or SHA512")
        }
        if (curve === CurveType.NIST_P521 && hashType !== sha512) {
            throw GeneralSecurityException("NIST_P521 requires SHA512")
        }
        return SignatureParameters(encoding, curve, hashType, prefixType)
    }

    /**
     * Reads the slots as master key size, derived AES-GCM key size, HKDF hash and ciphertext
     * segment size; any unset slot throws. A derived size of 16 needs a key size of at least 16
     * and a segment size of at least 41. A derived size of 32 needs at least 32 and 57.
     */
    @Throws(GeneralSecurityException::class)
    fun buildhkdfparams(): GcmStreamingParameters {
        if (first as Int? == null) {
            throw GeneralSecurityException("keySizeBytes needs to be set")
        }
        val derivedKeySize = second as Int?
        if (derivedKeySize == null) {
            throw GeneralSecurityException("derivedAesGcmKeySizeBytes needs to be set")
        }
        if (third as HkdfHashType? == null) {
            throw GeneralSecurityException("hkdfHashType needs to be set")
        }
        if (fourth as Int? == null) {
            throw GeneralSecurityException("ciphertextSegmentSizeBytes needs to be set")
        }
        if (derivedKeySize != 16 && (second as Int) != 32) {
            throw GeneralSecurityException("derivedAesGcmKeySizeBytes needs to be 16 or 32, not ${second as Int}")
        }
        if ((first as Int) < (second as Int)) {
            throw GeneralSecurityException(
                "keySizeBytes needs to be at least derivedAesGcmKeySizeBytes, i.e., ${second as Int}"
            )
        }
        // The segment size must be greater than the derived size plus 24, that is, at least the
        // derived size plus 25. A derived size of 16 gives a minimum segment size of 41.
        if ((fourth as Int) <= (second as Int) + 24) {
            throw GeneralSecurityException(
                "ciphertextSegmentSizeBytes needs to be at least derivedAesGcmKeySizeBytes + 25, i.e., " +
                    ((second as Int) + 25)
            )
        }
        return GcmStreamingParameters(first as Int, second as Int, third as HkdfHashType, fourth as Int)
    }

    /**
     * Drops a URL when its serviceLocation has an unexpired entry in first or its priority has one
     * in second. Both maps hold expiry times in SystemClock.elapsedRealtime() milliseconds and are
     * pruned first, so an expired entry never blocks a URL. The input order is kept, and every
     * element must be a ServiceUrl.
     */
    fun filterUnseen(urls: List<*>): ArrayList<ServiceUrl> {
        val currentTime = SystemClock.elapsedRealtime()
        val cache1 = first as HashMap<Any?, Any?>
        evictExpired(currentTime, cache1)
        val cache2 = second as HashMap<Any?, Any?>
        evictExpired(currentTime, cache2)
        val result = ArrayList<ServiceUrl>()
        for (i in urls.indices) {
            val url = urls[i] as ServiceUrl
            if (!cache1.containsKey(url.serviceLocation) && !cache2.containsKey(url.priority)) {
                result.add(url)
            }
        }
        return result
    }

    /**
     * getAndSet(false) makes each decrement happen at most once per flag. A second call finds both
     * flags already false and changes nothing. A missing counter for the request type is skipped.
     */
    override suspend fun onTrackResult() {
        val requestType = second as av2
        val v = first as ek_2
        if ((third as AtomicBoolean).getAndSet(false)) {
            val n = v.d.get(requestType) as AtomicInteger?
            n?.decrementAndGet()
        }
        if ((fourth as AtomicBoolean).getAndSet(false)) {
            val n = v.e_3.get(requestType) as AtomicInteger?
            n?.decrementAndGet()
        }
    }

    /**
     * Re-initializes the shared Cipher for each segment, using parameters built from the header
     * bytes in third, the segment number and the last-segment flag. It then decrypts all of source
     * into output. Mode 2 is Cipher.DECRYPT_MODE. The method is synchronized with initDecryption
     * because both use the single Cipher in second.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun decryptSegment(source: ByteBuffer, segmentNr: Int, isLast: Boolean, output: ByteBuffer) {
        val params = HkdfStreamingCipher.segmentParams(third as ByteArray, segmentNr, isLast)
        (second as Cipher).init(2, first as SecretKeySpec?, params)
        (second as Cipher?)!!.doFinal(source, output)
    }

    /**
     * Reads the header as one byte that must equal headerLength(), then keySizeInBytes bytes of
     * salt, then 7 bytes kept in third for the segment parameters. The derived AES key goes into
     * first, and a new AES/GCM/NoPadding Cipher goes into second.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun initDecryption(header: ByteBuffer, aad: ByteArray) {
        // remaining() must equal the whole header length, so a header with extra trailing bytes is
        // rejected as well as one that is too short.
        if (header.remaining() != (fourth as HkdfStreamingCipher).headerLength()) {
            throw InvalidAlgorithmParameterException("Invalid header length")
        }
        if (header.get().toInt() != (fourth as HkdfStreamingCipher).headerLength()) {
            throw GeneralSecurityException("Invalid ciphertext")
        }
        third = ByteArray(7)
        val salt = ByteArray((fourth as HkdfStreamingCipher).keySizeInBytes)
        header.get(salt)
        header.get(third as ByteArray)
        val streaming = fourth as HkdfStreamingCipher
        // Derives keySizeInBytes bytes from the stream's ikm, using the salt from this header and
        // the caller's aad.
        val key = StaticUtils.computeHkdf(streaming.hkdfAlgorithm, streaming.ikm, salt, aad, streaming.keySizeInBytes)
        first = SecretKeySpec(key, "AES")
        second = CryptoEngines.cipher.provider.create("AES/GCM/NoPadding") as Cipher
    }

    /**
     * Scans lines from the given side inward and returns the coordinate of the first line holding
     * a pixel farther from the background colour than its tolerance, or null if no line does. Top
     * and Bottom walk rows; Left and Right walk columns. For Left and Right, stopAt, when given,
     * limits which rows are checked. pixels is row-major over rect only, with row width
     * rect.width().
     */
    fun findBoundaryPixel(side: Side, rect: Rect, pixels: IntArray, isUpper: Boolean, stopAt: IntRange?): Int? {
        val (outer, inner) = when (side) {
            Side.Top -> (rect.top until rect.bottom) to (rect.left until rect.right)
            Side.Bottom -> (rect.bottom - 1 downTo rect.top) to (rect.left until rect.right)
            Side.Left -> (rect.left until rect.right) to (stopAt ?: (rect.top until rect.bottom))
            Side.Right -> (rect.right - 1 downTo rect.left) to (stopAt ?: (rect.top until rect.bottom))
        }
        val width = rect.width()
        for (outerPos in outer) {
            for (innerPos in inner) {
                // side.orientation() decides whether the outer value is used as x or as y.
                val (x, y) = if (side.orientation() == Orientation.Horizontal) {
                    outerPos to innerPos
                } else {
                    innerPos to outerPos
                }
                val holder = second as BackgroundHolder
                // The index is relative to rect. With left 10, top 5 and width 100, pixel (12, 7)
                // is at 2 + 2 * 100 = 202.
                val pixel = pixels[x - rect.left + (y - rect.top) * width]
                val background = holder.background as BackgroundColor
                val reference = background.color
                // The distance is Euclidean over three channels. Differences of 3, 4 and 0 give a
                // distance of 5, which ends the scan when the tolerance is below 5.
                val f1 = ColorChannels.firstChannel(pixel) - ColorChannels.firstChannel(reference)
                val f2 = ColorChannels.secondChannel(pixel) - ColorChannels.secondChannel(reference)
                val f3 = ColorChannels.thirdChannel(pixel) - ColorChannels.thirdChannel(reference)
                // Stop at the first pixel that differs too much from the background colour.
                if (Math.sqrt((f3 * f3 + (f2 * f2 + f1 * f1)).toDouble()).toFloat() > background.tolerance) {
                    return outerPos
                }
            }
        }
        return null
    }

    /**
     * Returns null until initialize() has stored a keystore key and set second. Each call draws a
     * new 12-byte IV, encrypts the UTF-8 text with AES-GCM and a 128-bit tag, and returns the pair
     * (IV, ciphertext with tag). Both parts are Base64 with flag 0, which is Base64.DEFAULT.
     */
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    fun encryptString(plain: String): Pair<String, String>? {
        if (second as CipherState? != null) {
            val key = first as SecretKey?
            val iv = SecureRandom().generateSeed(12)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, key, GCMParameterSpec(128, iv))
            val stream = ByteArrayOutputStream()
            val cipherStream = CipherOutputStream(stream, cipher)
            cipherStream.write(plain.toByteArray(Charsets.UTF_8))
            // Closing the cipher stream runs doFinal, which writes the last block and the GCM tag.
            // Reading stream before this call would miss them.
            cipherStream.close()
            val encrypted = stream.toByteArray()
            stream.close()
            val encoded = Base64.encodeToString(encrypted, 0)
            return Pair(Base64.encodeToString(iv, 0), encoded)
        }
        return null
    }

    /**
     * Returns null until initialize() has run and set third. encoded is the Base64 of the
     * ciphertext with its tag. The aad bytes are used as the GCM IV, so they must equal the IV
     * used for encryption, decoded from Base64.
     */
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    fun decryptString(encoded: String, aad: ByteArray): String? {
        if (third as PlatformHelper? != null) {
            val gcmCipher = first as SecretKey?

            val decryptedCipher = Cipher.getInstance("AES/GCM/NoPadding")
            val gcmSpec = GCMParameterSpec(128, aad)
            decryptedCipher.init(Cipher.DECRYPT_MODE, gcmCipher, gcmSpec)

            val decodeinput = Base64.decode(encoded, 0)
            val inputStream = ByteArrayInputStream(decodeinput)
            val cipherInputStream = CipherInputStream(inputStream, decryptedCipher)

            val buffer = ArrayList<Byte>()
            var nextByte: Int
            // Reads one byte at a time until -1, collecting boxed Bytes that are then copied into
            // a plain array.
            while (cipherInputStream.read().also { nextByte = it } != -1) {
                buffer.add(nextByte.toByte())
            }

            val decryptedBytes = ByteArray(buffer.size)
            for (i in decryptedBytes.indices) {
                decryptedBytes[i] = buffer[i]
            }
            return String(decryptedBytes, Charsets.UTF_8)
        }
        return null
    }

    /**
     * Parses one SPU packet. It inflates zlib data if present and checks that the first 16-bit
     * value equals the packet size. It then reads control commands for colours, alpha, bounding
     * box and the two RLE field offsets, and decodes both fields into one ARGB bitmap. A cue is
     * built only if the IDX gave a palette and size and the packet supplied colours, a box of at
     * least 2x2 and both offsets.
     */
    override fun parse(data: ByteArray, offset: Int, length: Int, outputOptions: ParseOptions, output: ResultConsumer) {
        val buffer = first as ByteReader
        // The limit is offset + length, so reads stop at the end of this packet rather than the
        // end of data.
        buffer.reset(data, offset + length)
        buffer.setPosition(offset)
        val inflatedBuffer = second as ByteReader
        val cueBuilder = third as SpuCueBuilder
        // The Inflater is created once and reused for later packets.
        if (fourth as Inflater? == null) {
            fourth = Inflater()
        }
        val inflater = fourth as Inflater
        // A leading 0x78 marks zlib-compressed data.
        if (buffer.bytesLeft() > 0 && (buffer.data[buffer.position].toInt() and 0xff) == 120 &&
            MediaUtil.inflate(buffer, inflatedBuffer, inflater)
        ) {
            buffer.reset(inflatedBuffer.data, inflatedBuffer.limit)
        }
        // Per-packet state is reset so values from an earlier packet cannot leak into this cue.
        cueBuilder.hasColors = false
        var cue: SubtitleCue? = null
        cueBuilder.boundingBox = null
        cueBuilder.dataOffset0 = -1
        cueBuilder.dataOffset1 = -1
        val size = buffer.bytesLeft()
        // The first unsigned short must equal the bytes left; for example, a 1000-byte packet must
        // start with 1000. Otherwise no cue is made.
        if (size >= 2 && buffer.readUnsignedShort() == size) {
            val palette = cueBuilder.palette
            if (palette != null && cueBuilder.hasPlane) {
                // After two shorts the position is 4, so skipping value - 2 lands at value + 2.
                // For a value of 100 the position becomes 102, and the short read there bounds the
                // command loop.
                buffer.skipBytes(buffer.readUnsignedShort() - 2)
                val endOfControl = buffer.readUnsignedShort()
                val colors = cueBuilder.colors
                // Commands are read until endOfControl or the end of the data. An unknown command,
                // or too few bytes for a command's arguments, ends the loop.
                while (buffer.position < endOfControl && buffer.bytesLeft() > 0) {
                    when (buffer.readUnsignedByte()) {
                        0, 1, 2 -> continue
                        // Reads four 4-bit palette indices. The high nibble of the first byte sets
                        // colour 3, and the low nibble of the second byte sets colour 0.
                        3 -> {
                            if (buffer.bytesLeft() < 2) {
                                break
                            }
                            val byte1 = buffer.readUnsignedByte()
                            val byte2 = buffer.readUnsignedByte()
                            colors[3] = SpuCueBuilder.paletteColor(palette, byte1 shr 4)
                            colors[2] = SpuCueBuilder.paletteColor(palette, byte1 and 0xf)
                            colors[1] = SpuCueBuilder.paletteColor(palette, byte2 shr 4)
                            colors[0] = SpuCueBuilder.paletteColor(palette, byte2 and 0xf)
                            cueBuilder.hasColors = true
                            continue
                        }
                        // Alpha nibbles are applied only after command 3 has set colours;
                        // otherwise the loop ends here.
                        4 -> {
                            if (buffer.bytesLeft() >= 2 && cueBuilder.hasColors) {
                                val byte1 = buffer.readUnsignedByte()
                                val byte2 = buffer.readUnsignedByte()
                                colors[3] = SpuCueBuilder.withAlpha(colors[3], byte1 shr 4)
                                colors[2] = SpuCueBuilder.withAlpha(colors[2], byte1 and 0xf)
                                colors[1] = SpuCueBuilder.withAlpha(colors[1], byte2 shr 4)
                                colors[0] = SpuCueBuilder.withAlpha(colors[0], byte2 and 0xf)
                                continue
                            }
                            break
                        }
                        // Six bytes hold four 12-bit values: x start, x end, y start, y end. Right
                        // and bottom add 1 so they are exclusive. For example, bytes 00 10 1F give
                        // left 1 and right 0x1F + 1 = 32.
                        5 -> {
                            if (buffer.bytesLeft() < 6) {
                                break
                            }
                            val byte0 = buffer.readUnsignedByte()
                            val byte1 = buffer.readUnsignedByte()
                            val byte2 = buffer.readUnsignedByte()
                            val byte3 = buffer.readUnsignedByte()
                            val byte4 = buffer.readUnsignedByte()
                            val byte5 = buffer.readUnsignedByte()
                            cueBuilder.boundingBox = Rect(
                                (byte0 shl 4) or (byte1 shr 4),
                                (byte3 shl 4) or (byte4 shr 4),
                                ((((byte1 and 0xf) shl 8) or byte2) + 1),
                                ((((byte4 and 0xf) shl 8) or byte5) + 1)
                            )
                            continue
                        }
                        // These are the offsets of the two RLE fields in the packet; both must be
                        // set for a cue to be built.
                        6 -> {
                            if (buffer.bytesLeft() < 4) {
                                break
                            }
                            cueBuilder.dataOffset0 = buffer.readUnsignedShort()
                            cueBuilder.dataOffset1 = buffer.readUnsignedShort()
                            continue
                        }
                        else -> break
                    }
                }
            }
            if (cueBuilder.palette != null && cueBuilder.hasPlane && cueBuilder.hasColors) {
                val boundingBox = cueBuilder.boundingBox
                if (boundingBox != null && cueBuilder.dataOffset0 != -1 && cueBuilder.dataOffset1 != -1 &&
                    boundingBox.width() >= 2 && cueBuilder.boundingBox!!.height() >= 2
                ) {
                    val rect = cueBuilder.boundingBox!!
                    val width = rect.width()
                    // Both fields write into the same argb array. Only the boolean passed to
                    // parseRleData differs between the first field and the second.
                    val argb = IntArray(rect.height() * width)
                    val bits = BitReader()
                    buffer.setPosition(cueBuilder.dataOffset0)
                    bits.reset(buffer)
                    cueBuilder.parseRleData(bits, true, rect, argb)
                    buffer.setPosition(cueBuilder.dataOffset1)
                    bits.reset(buffer)
                    cueBuilder.parseRleData(bits, false, rect, argb)
                    val bitmap = Bitmap.createBitmap(argb, rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                    // Position and size are fractions of the plane. For example, left 72 on a
                    // 720-wide plane gives 0.1.
                    val position = rect.left.toFloat() / cueBuilder.planeWidth
                    val line = rect.top.toFloat() / cueBuilder.planeHeight
                    val cueWidth = rect.width().toFloat() / cueBuilder.planeWidth
                    val cueHeight = rect.height().toFloat() / cueBuilder.planeHeight
                    cue = SubtitleCue(
                        null, null, null, bitmap, line, 0, 0, position, 0, Int.MIN_VALUE, -3.4028235E38f,
                        cueWidth, cueHeight, false, -16777216, Int.MIN_VALUE, 0.0f
                    )
                }
            }
        }
        val cues = if (cue != null) {
            ImmutableSeq.of(cue)
        } else {
            ArrayImmutableSeq.EMPTY
        }
        // The start time is unset. One TimedCues is always emitted, even when it
        // holds no cue.
        output.accept(TimedCues(cues, C.TIME_UNSET, 5000000L))
    }

    /**
     * Builds a new object on every call from the providers in the slots. Kind 15 returns a
     * SessionManager. Any other kind returns a kind-28 holder built from an executor, an event
     * store, a scheduler and a guard.
     */
    override fun get(): Any? {
        when (kind) {
            15 -> {
                val app = (first as AppHolder).app as AppInstance
                val settings = (second as InstanceProvider).get() as SessionSettings
                val context = (third as InstanceProvider).get() as CoroutineContext
                val store = (fourth as InstanceProvider).get() as SessionStore
                return SessionManager(app, settings, context, store)
            }
            else -> {
                val executor = (first as DependencyProvider).get() as Executor
                val eventStore = (second as DependencyProvider).get() as EventStore
                val scheduler = (third as a1_2).get() as a1_2
                val guard = (fourth as DependencyProvider).get() as SyncGuard
                // 28 is passed as the kind to the plain four-value constructor.
                return MultiTypeHolder(executor, eventStore, scheduler, guard, 28)
            }
        }
    }

    /**
     * Returns the same value for every kind.
     */
    override fun getCueReplacementBehavior(): Int {
        return 2
    }

    /**
     * For kind 0, opens the AndroidKeyStore, creates the AES key under the alias from fourth's
     * spec if it is absent, then loads the key. For any other kind, registers first's
     * PropertyChangeReceiver with the Context in second. The registered flag keeps it from being
     * registered twice, and a null context or receiver does nothing.
     */
    fun initialize() {
        when (kind) {
            0 -> {
                DebugLog.log("%s : init", "EncryptionManager")
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                // load(null) is needed before an AndroidKeyStore instance can be queried.
                keyStore.load(null)
                // The key is generated only when the alias is missing, so later calls reuse the
                // same key.
                if (!keyStore.containsAlias("dtx_ignite_service_storage")) {
                    val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    keyGenerator.init(fourth as KeyGenParameterSpec?)
                    keyGenerator.generateKey()
                }
                val key: Key? = keyStore.getKey("dtx_ignite_service_storage", null)
                // If the entry is not a SecretKey, the slots stay null and encryptString and
                // decryptString return null.
                if (key is SecretKey) {
                    first = key
                    second = CipherState(10)
                    third = PlatformHelper()
                }
            }
            else -> {
                DebugLog.log("%s : start", "OneDTPropertyWatchdog")
                val context = second as Context?
                if (context != null) {
                    val receiver = first as PropertyChangeReceiver?
                    if (receiver != null && !receiver.registered) {
                        val filter = IntentFilter("com.dt.ignite.service.action.PROPERTY_CHANGED")
                        if (Build.VERSION.SDK_INT >= 33) {
                            org.apache.tika.utils.a_2.r(context, receiver, filter)
                        } else {
                            context.registerReceiver(receiver, filter)
                        }
                        (first as PropertyChangeReceiver).registered = true
                    }
                }
            }
        }
    }

    /**
     * Stores a ResourceRef for key, registered with the queue in third. If a ref was already
     * stored under that key, its resource is set to null and the ref is cleared, so onReleased for
     * that old ref finds no resource and notifies nothing.
     */
    @Synchronized
    fun activate(key: CacheKey, resource: CachedResource) {
        val ref = ResourceRef(key, resource, third as ReferenceQueue<Any?>)
        val previous = (second as HashMap<Any?, Any?>).put(key, ref) as ResourceRef?
        if (previous != null) {
            previous.resource = null
            previous.clear()
        }
    }

    @Synchronized
    fun startListening() {
        // No connection is started while the listener set is empty.
        if (!(first as LinkedHashSet<*>).isEmpty()) {
            (second as RealtimeHttpClient).startConnection(0L)
        }
    }

    /**
     * Returns null when first is null; otherwise wraps first in a SpannableString and adds spans
     * with flag 0. Each attribute with ordinal 0 adds a verbatim TtsSpan, and one with ordinal 1
     * adds a LocaleSpan over its range. Then a URLSpan covers the whole text when fourth is
     * non-empty, and so does a LocaleSpan when third is a non-empty language tag.
     */
    fun buildSpannable(): SpannableString? {
        if (first as String? == null) {
            return null
        }
        val string = SpannableString(first as String)
        val attributes = second as List<*>?
        if (attributes != null) {
            for (attribute in attributes as List<o_2>) {
                val ordinal = attribute.c.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        continue
                    }
                    // Only attributes with ordinal 1 are read as m_2 here.
                    val locale = Locale.forLanguageTag((attribute as m_2).d)
                    string.setSpan(LocaleSpan(locale), attribute.a, attribute.b, 0)
                    continue
                }
                string.setSpan(
                    TtsSpan.Builder<TtsSpan.Builder<*>>("android.type.verbatim").build(), attribute.a, attribute.b, 0
                )
            }
        }
        val url = fourth as String?
        if (url != null && !url.isEmpty()) {
            string.setSpan(URLSpan(fourth as String), 0, (first as String).length, 0)
        }
        val localeTag = third as String?
        if (localeTag != null && !localeTag.isEmpty()) {
            val locale = Locale.forLanguageTag(third as String)
            string.setSpan(LocaleSpan(locale), 0, (first as String).length, 0)
        }
        return string
    }

    /**
     * Ignores the dismiss unless onShown has already run on this activity or the bundle has
     * dldpRedirect set to true. Otherwise it clears the activity's field b and finishes the
     * activity.
     */
    override fun onDismissed(data: Bundle) {
        val activity = fourth as HsdpShimActivity
        if (Log.isLoggable("HsdpShimActivity", Log.INFO)) {
            Log.i(
                "HsdpShimActivity",
                "HSDP service based UI dismissed. hasBeenShown=" + activity.c
            )
        }
        val isRedirect = data.getBoolean("dldpRedirect", false)
        if (!activity.c && !isRedirect) {
            // Activity has not been shown before. Ignore dismiss.
            Log.i(
                "HsdpShimActivity",
                "Ignore dismiss before shown (likely temporary reuse cleanup)"
            )
            return
        }
        Log.i("HsdpShimActivity", "Finish the shim activity.")
        activity.b = null
        activity.finish()
    }

    /**
     * Starts an intent built from the stored url, body and headers, then clears field b, resets
     * the flag that onShown sets, and finishes the activity.
     */
    override fun onError(error: Bundle) {
        Log.e(
            "HsdpShimActivity",
            "HSDP service based UI error: $error. Finish the shim activity."
        )
        val url = first as String?
        val body = second as String?
        val headers = third as Map<String, String?>?
        val activity = fourth as HsdpShimActivity?
        activity!!.startActivityForResult(StaticUtils.buildIntent(url, body, headers), 0)
        activity.b = null
        activity.c = false
        activity.finish()
    }

    /**
     * Sets the flag that onDismissed checks before it will finish the activity.
     */
    override fun onShown(data: Bundle) {
        Log.i("HsdpShimActivity", "HSDP service based UI shown")
        val activity = fourth as HsdpShimActivity?
        activity!!.c = true
    }

    /**
     * Builds a new HttpFetchTask from the slots, removes any pending task from its previous
     * executor, and submits a new FetchRunnable to the default executor. If submission throws, the
     * error message is reported, or 'Unknown error' when there is none. The report launches
     * SuspendAction on the callbacks' scope with its IO dispatcher. With no callbacks, the failure
     * is dropped.
     */
    fun start() {
        val params = HttpFetchTask(
            first as String,
            second as FetchOptions,
            third as HashMap<String, String>,
            fourth as HashMap<String, String>,
            null,
            null
        )
        val executor = HttpFetchTask.DEFAULT_EXECUTOR
        val previousExecutor = params.executor
        val previousTask = params.pendingTask
        if (previousExecutor != null && previousTask != null) {
            (previousExecutor as QueueExecutor).remove(previousTask)
        }
        params.pendingTask = null
        params.executor = executor
        val task = FetchRunnable(params)
        params.pendingTask = task
        try {
            executor.execute(task)
        } catch (e: Throwable) {
            val failure = RenderError(e.message ?: "Unknown error")
            val listener = params.callbacks
            if (listener != null) {
                (listener.second as CoroutineScope).launch(
                    (listener.third as CoroutineDispatchers).io(),
                    block = SuspendAction(listener, failure, null, 22) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    /**
     * Encodes message with the encoder in third and sends it on the channel named in second. A
     * null callback means no reply adapter is passed.
     */
    @Throws(GeneralSecurityException::class)
    fun send(message: Serializable?, callback: ReplyCallback?) {
        (first as MessageBus).send(
            second as String?,
            (third as MessageEncoder).encodeMessage(message),
            if (callback == null) null else ReplyAdapter(0, this, callback)
        )
    }

    /**
     * Uses the handler queue in fourth when one is present. A null handler is passed on as null; a
     * non-null one is wrapped in a ChannelHandler bound to this holder.
     */
    fun setMessageHandler(handler: MessageHandler?) {
        val channel = second as String?
        val messenger = first as MessageBus
        val queue = fourth as HandlerQueue?
        if (queue != null) {
            messenger.setMessageHandler(channel, if (handler != null) ChannelHandler(this, handler, false, 23) else null, queue)
            return
        }
        messenger.setMessageHandler(channel, if (handler != null) ChannelHandler(this, handler, false, 23) else null)
    }

    /**
     * Removes the ref's key from the map in second. Then, only for a cacheable ref that still
     * holds a resource, wraps the resource in a new CachedResource and hands it to the listener in
     * fourth. The listener is called after the synchronized block, so it runs without holding this
     * holder's monitor.
     */
    fun onReleased(ref: ResourceRef) {
        val resource: ResourceHandle
        synchronized(this) {
            (second as HashMap<Any?, Any?>).remove(ref.key)
            if (!ref.cacheable) {
                return
            }
            // A ref replaced through activate() has a null resource and returns here without
            // notifying.
            resource = ref.resource ?: return
        }
        val released = CachedResource(resource, true, false, ref.key, fourth as ReleaseListener)
        (fourth as ReleaseListener).onReleased(ref.key, released)
    }

    /**
     * Maps the event type, and each task's type, one-to-one onto the protobuf enums and returns
     * the serialized request bytes. Both when expressions are exhaustive, so adding a
     * RenderEventType or RenderTaskType constant stops compilation until a mapping is added here.
     */
    fun toProtoBytes(): ByteArray {
        val builder = RenderingTaskPermission.Request.newBuilder()
        val eventName = when (first as RenderEventType) {
            RenderEventType.OnImpression -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_IMPRESSION
            RenderEventType.OnBillableImpression -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_BILLABLE_IMPRESSION
            RenderEventType.OnClick -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_CLICK
            RenderEventType.OnMute -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_MUTE
            RenderEventType.OnUnMute -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_UNMUTE
            RenderEventType.OnPause -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_PAUSE
            RenderEventType.OnResume -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_RESUME
            RenderEventType.OnSkip -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_SKIP
            RenderEventType.OnClose -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_CLOSE
            RenderEventType.OnStart -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_START
            RenderEventType.OnFirstQuartile -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_FIRST_QUARTILE
            RenderEventType.OnMidpoint -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_MIDPOINT
            RenderEventType.OnThirdQuartile -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_THIRD_QUARTILE
            RenderEventType.OnComplete -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_COMPLETE
            RenderEventType.OnProgress -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_PROGRESS
            RenderEventType.OnUseCustomClose -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_USE_CUSTOM_CLOSE
            RenderEventType.OnScheduled -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_SCHEDULED
            RenderEventType.OnNavigate -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_NAVIGATE
            RenderEventType.OnExpand -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_EXPAND
            RenderEventType.OnCollapse -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_COLLAPSE
            RenderEventType.OnClickResolved -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_CLICK_RESOLVED
        }
        val requestBuilder = builder.setEventName(eventName).setEventSource(second as String?)
        val tasks = fourth as ArrayList<RenderTask>
        val taskList = tasks.map { task ->
            val taskBuilder = Rendering.Phase.Event.Task.newBuilder()
            val taskName = when (task.type) {
                RenderTaskType.Track -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_TRACK
                RenderTaskType.Open -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_OPEN
                RenderTaskType.NotifyOpen -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_NOTIFY_OPEN
                RenderTaskType.Skip -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_SKIP
                RenderTaskType.Close -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_CLOSE
                RenderTaskType.Mute -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_MUTE
                RenderTaskType.UnMute -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_UNMUTE
                RenderTaskType.Repeat -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_REPEAT
                RenderTaskType.Show -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_SHOW
                RenderTaskType.Hide -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_HIDE
                RenderTaskType.Progress -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_PROGRESS
                RenderTaskType.Schedule -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_SCHEDULE
                RenderTaskType.Start -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_START
                RenderTaskType.LockVisibility -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_LOCK_VISIBILITY
                RenderTaskType.UnlockVisibility -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_UNLOCK_VISIBILITY
                RenderTaskType.SimulateClick -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_SIMULATE_CLICK
                // The protobuf name leaves 'Open' out of this task type.
                RenderTaskType.OpenPrivacySheet -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_PRIVACY_SHEET
                RenderTaskType.ToggleStateGroups -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_TOGGLE_STATE_GROUPS
                RenderTaskType.Expand -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_EXPAND
                RenderTaskType.Collapse -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_COLLAPSE
                RenderTaskType.RequestPermission -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_REQUEST_PERMISSION
                RenderTaskType.ReportClick -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_REPORT_CLICK
            }
            val namedBuilder = taskBuilder.setName(taskName).setTarget(task.target)
                .addAllStateGroups(task.stateGroups)
            // The task value and the event value are set only when non-null, because protobuf
            // setters reject null. A task's value is sent as its toString().
            val value = task.value
            if (value != null) {
                namedBuilder.setValue(value.toString())
            }
            namedBuilder.build()
        }
        val withTasks = requestBuilder.addAllEventTasks(taskList)
        val eventValue = third as String?
        if (eventValue != null) {
            withTasks.setEventValue(eventValue)
        }
        return RenderingTaskPermission.newBuilder().setRequest(withTasks).build().toByteArray()
    }

    /**
     * Returns the platform library file name for 'flutter' (libflutter.so on Android) inside the
     * app's private 'lib' directory, which getDir creates if it is missing. The file itself is
     * neither checked nor created.
     */
    fun getLibraryFile(context: Context): File {
        (second as PlatformHelper).javaClass
        val filename = System.mapLibraryName("flutter")
        val tempDir = context.getDir("lib", Context.MODE_PRIVATE)
        return File(tempDir, filename)
    }

    /**
     * Formats with Locale.US so numbers are written the same way on every device. Nothing is
     * forwarded while fourth is null.
     */
    fun log(format: String, vararg args: Any?) {
        val msg = String.format(Locale.US, format, *args)
        if (fourth as EngineHandle? != null) {
            FlutterJNI.a(msg)
        }
    }

    /**
     * Registers into the parser map in second, keyed by ParametersSerialization and the parser's
     * object identifier. Registering an equal parser again does nothing. A non-equal parser under
     * the same key throws, so the first registration stays.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParser(parser: ParametersParser) {
        val index = ParserIndex(ParametersSerialization::class.java, parser.objectIdentifier)
        val types = second as HashMap<Any?, Any?>
        if (types.containsKey(index)) {
            val existing = types[index] as ParametersParser
            // Equality is tested in both directions, so an equals that is not symmetric still
            // counts as a conflict.
            if (existing != parser || parser != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: " + index
                )
            }
            return
        }
        types.put(index, parser)
    }

    /**
     * Same rules as registerParser, for the serializer map in first, keyed by the parameters
     * class.
     */
    @Throws(GeneralSecurityException::class)
    fun registerSerializer(serializer: ParametersSerializer) {
        val index = SerializerIndex(serializer.parametersClass, ParametersSerialization::class.java)
        val existingSerializers = first as HashMap<Any?, Any?>
        if (existingSerializers.containsKey(index)) {
            val existingSerializer = existingSerializers[index] as ParametersSerializer
            if (existingSerializer != serializer || serializer != existingSerializer) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: "
                            + index
                )
            }
            return
        }
        existingSerializers.put(index, serializer)
    }

    /**
     * Same rules as registerParser, for the key parser map in fourth.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeyParser(parser: KeyParser) {
        val index = ParserIndex(KeySerialization::class.java, parser.objectIdentifier)
        val parsers = fourth as HashMap<Any?, Any?>
        if (parsers.containsKey(index)) {
            val existingParser = parsers[index] as KeyParser
            if (existingParser != parser || parser != existingParser) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: " + index
                )
            }
            return
        }
        parsers.put(index, parser)
    }

    /**
     * Same rules as registerParser, for the key serializer map in third, keyed by the key class.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeySerializer(serializer: KeySerializer) {
        val index = SerializerIndex(serializer.keyClass, KeySerialization::class.java)
        val serializers = third as HashMap<Any?, Any?>
        if (serializers.containsKey(index)) {
            val existingSerializer = serializers[index] as KeySerializer
            if (existingSerializer != serializer || serializer != existingSerializer) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: "
                            + index
                )
            }
            return
        }
        serializers.put(index, serializer)
    }

    /**
     * Picks one URL from the candidates that filterUnseen keeps. With fewer than two, returns the
     * only one or null. Otherwise it takes the leading run of entries sharing the first sorted
     * entry's priority; a run of one returns that entry. A larger run gets a weighted choice that
     * is cached per run, so the same run later returns the same URL without a new draw.
     */
    fun pickWeighted(urls: List<*>): ServiceUrl? {
        val selections = third as HashMap<Any?, Any?>
        val candidates = filterUnseen(urls)
        if (candidates.size < 2) {
            return SeqUtils.getFirst(candidates, null) as ServiceUrl?
        }
        // The order comes from the comparator. The code below treats the first entry's priority as
        // the group to choose from.
        Collections.sort(candidates, androidx.media3.datasource.cache.a_2(10))
        val priorityGroup = ArrayList<Pair<*, *>>()
        var index = 0
        val lowestPriority = candidates[0].priority
        var i = 0
        while (i < candidates.size) {
            val url = candidates[i]
            if (lowestPriority == url.priority) {
                priorityGroup.add(Pair(url.serviceLocation, url.weight))
                i++
                continue
            }
            // Reached at the first entry with a different priority; a group of one entry needs no
            // weighted choice.
            if (priorityGroup.size == 1) {
                return candidates[0]
            }
            break
        }
        // The cache key is the list of (location, weight) pairs. List and Pair equality compare
        // element by element, so an identical group finds the cached choice.
        val cached = selections[priorityGroup] as ServiceUrl?
        if (cached == null) {
            val group = candidates.subList(0, priorityGroup.size)
            var totalWeight = 0
            for (j in group.indices) {
                totalWeight += group[j].weight
            }
            // nextInt needs a positive bound; a total weight of 0 makes it throw
            // IllegalArgumentException. Weights 2, 1, 1 give a total of 4: draws 0 and 1 pick the
            // first entry, 2 picks the second, and 3 picks the third.
            val randomWeight = (fourth as Random).nextInt(totalWeight)
            var accumulated = 0
            var selected: ServiceUrl
            while (true) {
                if (index >= group.size) {
                    // If the walk ends without a match, the last entry of the group is used.
                    selected = SeqUtils.getLast(group) as ServiceUrl
                    break
                }
                selected = group[index]
                accumulated += selected.weight
                if (randomWeight < accumulated) {
                    break
                }
                index++
            }
            selections.put(priorityGroup, selected)
            return selected
        }
        return cached
    }

    companion object {

        /**
         * Scans the whole bitmap, from (0, 0) to its width and height, by running BorderScanBlock
         * in the context held in the holder's fourth slot.
         */
        @JvmStatic
        suspend fun detectBorders(holder: MultiTypeHolder, bitmap: Bitmap): Any? {
            val rect = Rect(0, 0, bitmap.width, bitmap.height)
            val context = holder.fourth as CoroutineContext
            return withContext(
                context,
                BorderScanBlock(holder, bitmap, rect, null) as suspend CoroutineScope.() -> Any?
            )
        }

        /**
         * Removes entries whose expiry value is at or before currentTime. With currentTime 5000,
         * an entry of 5000 is removed and 5001 stays. Keys are collected first and removed
         * afterwards, because removing from a HashMap while iterating its entries throws
         * ConcurrentModificationException. Every value must be a Long.
         */
        @JvmStatic
        fun evictExpired(currentTime: Long, cache: HashMap<Any?, Any?>) {
            val expired = ArrayList<Any?>()
            for (entry in cache.entries) {
                if ((entry.value as Long) <= currentTime) {
                    expired.add(entry.key)
                }
            }
            for (i in expired.indices) {
                cache.remove(expired[i])
            }
        }
    }
}
