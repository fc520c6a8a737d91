/*
 * Holds up to three untyped slots (primary, secondary, tertiary) whose meaning is fixed by the
 * constructor that built the instance, which also records an integer kind. Each method casts the
 * slots to the types it needs for one role: building RSA and ECDSA signature keys, routing
 * keyboard events, scheduling upload jobs, serving a shared-preferences API over a message
 * channel, reading trimmed lines, sniffing image headers and media extractors, or acting as a
 * provider. A method only works on an instance built by the matching constructor; on any other it
 * fails with a ClassCastException or a null-pointer error. Methods that serve more than one
 * layout, such as decodeBitmap, imageType, get and toString, branch on kind.
 */
package io.bidmachine

import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.PersistableBundle
import android.text.Selection
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.datastore.core.DataStore
import android.preference.PreferenceManager
import bytes.BytesProvider
import callback.SuccessCallback
import channels.KeyMessageChannel
import util.Assertions as ArgumentChecks
import collect.FrozenList
import collect.ListTransforms
import com.android.installreferrer.api.InstallReferrerClient
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import coroutinectx.ContextHolder
import coroutines.SuspendBlock
import crypto.CurveChecks
import crypto.OutputPrefix
import inject.Provider as SchedulerProvider
import di.SessionInfo
import embedding.EmbedderKeyResponder
import embedding.HostView
import app.keyboard.KeyResponder
import app.versions.ConfigAdapter
import embedding.KeyboardHost
import encoders.BaseEncoder
import encoders.EncodeException
import encoders.ValueEncoder
import encoding.StreamEncoderContext
import events.AdEventType
import events.ColorScheme
import events.ColorStyle
import extractor.ExtractorFactory
import extractor.MediaExtractor
import extractor.StreamInput
import inject.Factory as ValueFactory
import failures.TrackingError
import flows.FlowSource
import functions.TransformFunction
import imaging.HeaderParserUtils
import inject.Provider as ValueSource
import io.flutter.embedding.engine.FlutterJNI
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.spec.ECPoint
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.zip.Adler32
import layout.LayoutInfo
import loader.EngineLoader
import logs.TransportLog
import messages.Payload
import io.flutter.plugin.common.BinaryMessenger as MessengerChannel
import app.extractor.ExtractorOutput as MediaOutput
import parsers.HeaderParser
import parsing.StreamParseException
import pool.ResourceHolder
import pool.ResourceView
import prefs.EncodedListResult
import prefs.EncodedListType
import prefs.PreferenceValues
import prefs.PreferencesAsyncApi
import prefs.PreferencesOptions
import priority.PriorityCodes
import inject.Provider as InstanceProvider
import inject.Provider as SourceProvider
import redispatch.RedispatchCallback
import registry.RegistryState
import replies.ResponseReply
import scheduling.TaskScheduler
import scheduling.ConfigEntry
import scheduling.ConfigFlag
import scheduling.SchedulerSettings
import scheduling.WorkScheduler
import sessions.SessionRepository
import signing.ChainedHolder
import signing.EcdsaKey
import signing.EcdsaParams
import signing.EcdsaVariant
import signing.RsaPkcs1Key
import signing.RsaPkcs1Params
import signing.RsaPkcs1Variant
import signing.RsaPssKey
import signing.RsaPssParams
import signing.RsaPssVariant
import startup.StartupTask
import store.EventRecords
import store.SqlEventRecords
import streams.RewindableBufferedStream
import strings.StringConcat
import support.TaggedObject
import support.TaggedValue
import text.ListJoiner
import threads.CountingThreadFactory
import tracking.TrackResultCallback
import tracking.TrackingCallback
import transport.EncoderProvider
import transport.TransportEngine
import transport.TransportTarget
import transport.TransportTargetImpl
import upstream.ReadableSource
import util.Assertions as Checks
import inject.Provider as WorkProvider

/**
 * The kind passed here is set once by every constructor and never changes; decodeBitmap,
 * imageType, get and toString read it to pick the slot layout.
 */
class BackendHolder(@JvmField val kind: Int) :
    SuccessCallback,
    TrackResultCallback,
    ValueFactory,
    SourceProvider,
    PreferencesAsyncApi {
    /**
     * First slot; by constructor it holds an Activity, a Context, key parameters, a reader, a set,
     * a responder array or a factory, among others.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot; for the key builders it holds the modulus or public point, and for the line
     * reader the queue of pushed-back lines.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third slot; the key builders read it as the optional Int ID, the line reader keeps its
     * look-ahead line here, and the preferences methods read the list encoder from it.
     */
    @JvmField
    var tertiary: Any? = null

    /** As the loading panel: the window manager its view is in, and the view shown. */
    @JvmField
    var windowManager: Any? = null

    @JvmField
    var current: Any? = null

    /**
     * Stores the three values as given, with no checks; get() uses it to build a kind 23 holder
     * whose slots match what schedule casts them to.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) : this(kind) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Kind 13: isDarkMode reads the activity from primary, and hideLoading runs its work on that
     * activity's UI thread.
     */
    constructor(activity: Activity) : this(13) {
        tertiary = null
        primary = activity
        secondary = activity.getSystemService("window") as WindowManager?
    }

    /**
     * Kind 0: only the application context is kept, and the install referrer client is built from
     * that same context.
     */
    constructor(installInfoProvider: InstallInfoProvider?, context: Context) : this(0) {
        tertiary = installInfoProvider
        val applicationContext: Context = context.applicationContext
        primary = applicationContext
        secondary = InstallReferrerClient.newBuilder(applicationContext).build()
    }

    /**
     * Lowercasing with Locale.ENGLISH makes the stored name the same on every device locale; for
     * example, under a Turkish locale "I" would otherwise become a dotless i.
     */
    constructor(eventType: AdEventType, name: String, values: List<*>?) : this(14) {
        primary = eventType
        secondary = values
        tertiary = name.lowercase(Locale.ENGLISH)
    }

    /**
     * Kind 15: stores the scheme, style and colour list unchanged.
     */
    constructor(scheme: ColorScheme?, style: ColorStyle?, colors: List<*>) : this(15) {
        primary = scheme
        secondary = style
        tertiary = colors
    }

    /**
     * Kind 2: each instance gets its own concurrent map and dispatcher, so two holders built from
     * the same source share nothing but the source.
     */
    constructor(source: BytesProvider?) : this(2) {
        primary = source
        secondary = ConcurrentHashMap<Any, Any>()
        tertiary = TrackingDispatcher()
    }

    /**
     * Kind 25: the function is cast to SuspendBlock here, so a Function2 that is not one fails at
     * construction, not later.
     */
    constructor(flowSource: FlowSource?, steps: ArrayList<*>?, function: Function2<*, *, *>?) : this(25) {
        primary = flowSource
        secondary = steps
        tertiary = function as SuspendBlock?
    }

    /**
     * Kind 28: the pool and parsers are null-checked before the stream is wrapped; decodeBitmap
     * and imageType later rewind the wrapped stream held in primary.
     */
    constructor(stream: InputStream?, parsers: ArrayList<*>?, arrayPool: io.flutter.plugin.platform.c_2?) : this(28) {
        ArgumentChecks.checkNotNull(arrayPool, "Argument must not be null")
        secondary = arrayPool
        ArgumentChecks.checkNotNull(parsers, "Argument must not be null")
        tertiary = parsers
        primary = com.bumptech.glide.load.data.i(stream, arrayPool)
    }

    /**
     * Kind 11: primary starts as an empty set and tertiary stays null, so releaseCodec on this
     * instance only removes codecs from the set.
     */
    constructor() : this(11) {
        val state = RegistryState.DEFAULT
        primary = HashSet<Any>()
        secondary = state
    }

    /**
     * Kind 17: secondary stays null until extract picks an extractor, and tertiary then holds the
     * current input.
     */
    constructor(extractorFactory: ExtractorFactory?) : this(17) {
        primary = extractorFactory
    }

    /**
     * Kind 29 orders its slots differently from kind 28: the pool is in primary, the parsers in
     * secondary and the descriptor wrapper in tertiary, which is the layout the else branches of
     * decodeBitmap and imageType assume.
     */
    constructor(descriptor: ParcelFileDescriptor?, parsers: ArrayList<*>?, arrayPool: io.flutter.plugin.platform.c_2?) : this(29) {
        ArgumentChecks.checkNotNull(arrayPool, "Argument must not be null")
        primary = arrayPool
        ArgumentChecks.checkNotNull(parsers, "Argument must not be null")
        secondary = parsers
        tertiary = com.bumptech.glide.load.data.i(descriptor)
    }

    /**
     * Kind 27: secondary collects events being redispatched to the view tree; both responders in
     * primary talk over the host's messenger, and this holder becomes the delegate of a
     * ConfigAdapter on that same messenger.
     */
    constructor(keyboardHost: KeyboardHost) : this(27) {
        secondary = HashSet<KeyEvent>()
        tertiary = keyboardHost
        val hostView = keyboardHost as HostView
        primary = arrayOf<KeyResponder>(
            EmbedderKeyResponder(hostView.getBinaryMessenger()),
            ChainedHolder(KeyMessageChannel(hostView.getBinaryMessenger()))
        )
        ConfigAdapter(hostView.getBinaryMessenger()).delegate = this
    }

    /**
     * Kind 16: secondary and tertiary point at one head node; toString starts printing from the
     * node after the head, so the head itself is never printed.
     */
    constructor(name: String?) : this(16) {
        secondary = ChainedHolder(12, false)
        tertiary = secondary
        primary = name
    }

    /**
     * Kind 22: registers this object as the handler of the "shared_preferences" API on the
     * messenger; a setup failure is only logged, so construction still succeeds and the handler
     * may just not be registered.
     */
    constructor(messenger: MessengerChannel, context: Context, listEncoder: EncoderProvider?) : this(22) {
        secondary = messenger
        primary = context
        tertiary = listEncoder
        try {
            PreferencesAsyncApi.setUp(messenger, this, "shared_preferences")
        } catch (e: Exception) {
            Log.e("SharedPreferencesPlugin", "Received exception while setting up SharedPreferencesBackend", e)
        }
    }

    /**
     * Kind 20: stores the holder, layout info and view with no checks.
     */
    constructor(holder: ResourceHolder?, layoutInfo: LayoutInfo?, view: ResourceView?) : this(20) {
        tertiary = holder
        secondary = layoutInfo
        primary = view
    }

    /**
     * Kind 5: hasNext serves lines from the queue before it reads from the reader.
     */
    constructor(lines: ArrayDeque<String>?, reader: BufferedReader?) : this(5) {
        secondary = lines
        primary = reader
    }

    override fun onSuccess(data: Any?) {
        val templateProperties = data as String?
    }

    /**
     * A null result is replaced by a generic tracking error, so a failure is always reported;
     * primary must be the list, secondary the callback and tertiary the event type.
     */
    override fun onTrackResult(rendered: Any?) {
        val error = rendered as TrackingError? ?: TrackingError.create("Failed to track URL")
        TrackingDispatcher.notifyFailure(
            primary as List<*>?,
            secondary as TrackingCallback?,
            (tertiary as TrackEventType).getActionValue(),
            error
        )
    }

    /**
     * Lazily built shared instance of kind 26, holding an engine loader, a tagged object and the
     * executor the loader uses.
     */
    companion object {
        @JvmField
        var instance: BackendHolder? = null

        /**
         * The first call builds the loader with both flags false, so it starts uninitialized;
         * later calls return the stored instance, and since the field is public, setting it to
         * null makes the next call build a new one.
         */
        @JvmStatic
        fun getInstance(): BackendHolder? {
            if (instance == null) {
                val taggedObject = TaggedObject(19)
                val threadFactory = CountingThreadFactory()
                threadFactory.count = 0
                // A cached pool makes threads on demand and reuses idle ones; the same executor is
                // given to the loader and kept in tertiary.
                val executor = Executors.newCachedThreadPool(threadFactory)
                val jni = FlutterJNI()
                val flutterLoader = EngineLoader()
                flutterLoader.initialized = false
                flutterLoader.started = false
                flutterLoader.flutterJni = jni
                flutterLoader.executorService = executor

                instance = BackendHolder(26).apply {
                    primary = flutterLoader
                    secondary = taggedObject
                    tertiary = executor
                }
            }
            return instance
        }
    }

    /**
     * Builds a key from the parameters in primary, the modulus in secondary and the optional ID in
     * tertiary; each missing input or mismatch throws GeneralSecurityException before any key is
     * made.
     */
    @Throws(GeneralSecurityException::class)
    fun buildRsaKey(): RsaPkcs1Key {
        val parameters = primary as RsaPkcs1Params?
            ?: throw GeneralSecurityException("Cannot build without parameters")
        val modulus = secondary as BigInteger?
            ?: throw GeneralSecurityException("Cannot build without modulus")
        // bitLength ignores leading zeros, so the modulus must fill the declared size exactly:
        // with 2048-bit parameters, a modulus whose top bit is clear has a bitLength of 2047 at
        // most and is rejected.
        val modulusSize: Int = modulus.bitLength()
        val requiredSize: Int = parameters.modulusSizeBits
        if (modulusSize != requiredSize) {
            throw GeneralSecurityException(
                StringConcat.concatInts(
                    modulusSize,
                    requiredSize,
                    "Got modulus size ",
                    ", but parameters requires modulus size "
                )
            )
        }

        // The ID must be present exactly when the parameters require one; the next check rejects
        // the reverse case.
        if (parameters.hasIdRequirement() && (tertiary as Int? == null)) {
            throw GeneralSecurityException(
                "Cannot create key without ID requirement with parameters with ID requirement"
            )
        }
        if (!parameters.hasIdRequirement() && (tertiary as Int? != null)) {
            throw GeneralSecurityException(
                "Cannot create key with ID requirement with parameters without ID requirement"
            )
        }

        val variant = parameters.variant
        // NO_PREFIX gets the empty prefix, LEGACY and CRUNCHY share the legacy prefix, and TINK
        // gets the tink prefix, each built from the ID in tertiary; any other variant throws
        // IllegalStateException, not GeneralSecurityException.
        val outputPrefix = if (variant == RsaPkcs1Variant.NO_PREFIX) {
            OutputPrefix.EMPTY
        } else if (variant == RsaPkcs1Variant.LEGACY || variant == RsaPkcs1Variant.CRUNCHY) {
            OutputPrefix.legacy(tertiary as Int?)
        } else if (variant == RsaPkcs1Variant.TINK) {
            OutputPrefix.tink(tertiary as Int?)
        } else {
            throw IllegalStateException("Unknown RsaSsaPkcs1Parameters.Variant: " + parameters.variant)
        }

        return RsaPkcs1Key(parameters, modulus, outputPrefix, tertiary as Int?)
    }

    /**
     * Runs the same order of checks and the same variant-to-prefix mapping as buildRsaKey, but for
     * PSS parameters and PSS key types.
     */
    @Throws(GeneralSecurityException::class)
    fun buildRsaPssKey(): RsaPssKey {
        val parameters = primary as RsaPssParams?
            ?: throw GeneralSecurityException("Cannot build without parameters")
        val modulus = secondary as BigInteger?
            ?: throw GeneralSecurityException("Cannot build without modulus")
        val modulusSize: Int = modulus.bitLength()
        val requiredSize: Int = parameters.modulusSizeBits
        if (modulusSize != requiredSize) {
            throw GeneralSecurityException(
                StringConcat.concatInts(
                    modulusSize,
                    requiredSize,
                    "Got modulus size ",
                    ", but parameters requires modulus size "
                )
            )
        }

        if (parameters.hasIdRequirement() && (tertiary as Int? == null)) {
            throw GeneralSecurityException(
                "Cannot create key without ID requirement with parameters with ID requirement"
            )
        }
        if (!parameters.hasIdRequirement() && (tertiary as Int? != null)) {
            throw GeneralSecurityException(
                "Cannot create key with ID requirement with parameters without ID requirement"
            )
        }

        val variant = parameters.variant
        val outputPrefix = if (variant == RsaPssVariant.NO_PREFIX) {
            OutputPrefix.EMPTY
        } else if (variant == RsaPssVariant.LEGACY || variant == RsaPssVariant.CRUNCHY) {
            OutputPrefix.legacy(tertiary as Int?)
        } else if (variant == RsaPssVariant.TINK) {
            OutputPrefix.tink(tertiary as Int?)
        } else {
            throw IllegalStateException(
                "Unknown RsaSsaPssParameters.Variant: " + parameters.variant
            )
        }

        return RsaPssKey(parameters, modulus, outputPrefix, tertiary as Int?)
    }

    /**
     * Returns quietly when no view is stored in tertiary; otherwise the holder and view are handed
     * to a runnable that runs on the activity's UI thread.
     */
    fun hideLoading() {
        Log.i("HsdpLoadingPanel", "try to hideLoading")
        val wrapper = (tertiary as View?) ?: return
        (primary as Activity).runOnUiThread(com.google.common.util.concurrent.DispatchRunnable(4, this, wrapper))
    }

    /**
     * Only the night bits are compared: a uiMode of 0x21 (night yes plus normal type) masked with
     * 0x30 gives 0x20, which is night yes, so the result is true.
     */
    val isDarkMode: Boolean
        get() = (((primary as Activity).resources.configuration.uiMode
            and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)

    /**
     * Returns true to say the event is taken while the responders decide asynchronously; a false
     * return is given only for an event this holder redispatched itself.
     */
    fun onKeyEvent(event: KeyEvent): Boolean {
        val inputHandlers = primary as Array<KeyResponder>

        val keyEventWasConsumed: Boolean = (secondary as HashSet<KeyEvent>).remove(event)
        if (keyEventWasConsumed) {
            // This key event was previously handled by handleEvent and bubbled up back to the
            // embedding. Stop processing immediately.
            return false
        }
        // Every responder gets its own reply object, but all share one redispatch callback for
        // this event; with no responders the event goes straight to handleKeyEvent.
        if (inputHandlers.size > 0) {
            val channelCallback = RedispatchCallback(this, event)
            for (inputHandler: KeyResponder in inputHandlers) {
                val callback = ResponseReply()
                callback.callback = channelCallback
                callback.isDone = false
                inputHandler.handleEvent(event, callback)
            }
            return true
        }
        handleKeyEvent(event)
        return true
    }

    /**
     * Tries the focused text input first and redispatches to the view tree only when the input did
     * not handle the event; nothing happens when no keyboard host is stored.
     */
    fun handleKeyEvent(keyEvent: KeyEvent) {
        val pendingRedispatches = secondary as HashSet<KeyEvent>
        val channelView = tertiary as KeyboardHost?
        if (channelView != null) {
            val textInput = (channelView as HostView).textInput
            var eventHandled = false
            if (textInput.b.isAcceptingText()) {
                val inputConnection = textInput.j
                if (inputConnection != null) {
                    if (inputConnection is io.flutter.plugin.editing.c_2) {
                        val editable = inputConnection.d
                        // Only key-down events (action 0) are edited here; key codes 21, 22, 19
                        // and 20 are the left, right, up and down arrows, and each call's result
                        // decides whether the event counts as handled.
                        if (keyEvent.action == 0) {
                            if (keyEvent.keyCode == 21) {
                                eventHandled = inputConnection.d(true, keyEvent.isShiftPressed)
                            } else if (keyEvent.keyCode == 22) {
                                eventHandled = inputConnection.d(false, keyEvent.isShiftPressed)
                            } else if (keyEvent.keyCode == 19) {
                                eventHandled = inputConnection.e(true, keyEvent.isShiftPressed)
                            } else if (keyEvent.keyCode == 20) {
                                eventHandled = inputConnection.e(false, keyEvent.isShiftPressed)
                            } else if ((keyEvent.keyCode == 66 || keyEvent.keyCode == 160)
                                && (inputConnection.e.inputType and 0x20000) == 0
                            ) {
                                // Enter on a single-line field runs the editor action.
                                inputConnection.performEditorAction(inputConnection.e.imeOptions and 0xff)
                                // Key codes 66 and 160 are Enter and numpad Enter, and 0x20000 is
                                // the multi-line input flag, so a multi-line field takes the
                                // newline as a character instead; imeOptions masked with 0xff
                                // keeps only the action id.
                                eventHandled = true
                            } else {
                                // Replace the current selection with the typed character.
                                val selectionStart = Selection.getSelectionStart(editable)
                                val selectionEnd = Selection.getSelectionEnd(editable)
                                val unicodeChar = keyEvent.unicodeChar
                                // Needs a valid selection and a printable character; a unicodeChar
                                // of 0 (for example, a bare modifier key) leaves the event
                                // unhandled.
                                if (selectionStart >= 0 && selectionEnd >= 0 && unicodeChar != 0) {
                                    val min = Math.min(selectionStart, selectionEnd)
                                    val max = Math.max(selectionStart, selectionEnd)
                                    // Batching makes the delete, insert and cursor move report as
                                    // one edit: with a selection from 5 to 2 and a typed "x", min
                                    // is 2 and max 5, three characters are removed, "x" goes in at
                                    // 2, and the cursor ends at 3.
                                    inputConnection.beginBatchEdit()
                                    if (min != max) {
                                        editable.delete(min, max)
                                    }
                                    editable.insert(min, unicodeChar.toChar().toString())
                                    val cursor = min + 1
                                    inputConnection.setSelection(cursor, cursor)
                                    inputConnection.endBatchEdit()
                                    eventHandled = true
                                }
                            }
                        }
                    } else {
                        // Connections of other types get the raw key event, and their result
                        // decides whether it was handled.
                        eventHandled = inputConnection.sendKeyEvent(keyEvent)
                    }
                }
            }
            if (!eventHandled) {
                // The event is marked before dispatch so onKeyEvent can spot it coming back; if it
                // is still in the set afterward, the view tree consumed it before it reached
                // onKeyEvent, which is what the warning reports.
                pendingRedispatches.add(keyEvent)
                (channelView as HostView).rootView.dispatchKeyEvent(keyEvent)
                if (pendingRedispatches.remove(keyEvent)) {
                    Log.w("KeyboardManager", "A redispatched key event was consumed before reaching KeyboardManager")
                }
            }
        }
    }

    /**
     * The controller is told only when the codec was tracked, so a second release of the same
     * codec does nothing.
     */
    fun releaseCodec(codec: MediaCodec) {
        if ((primary as HashSet<MediaCodec>).remove(codec)) {
            val store = tertiary as LoudnessCodecController?
            if (store != null) {
                store.removeMediaCodec(codec)
            }
        }
    }

    /**
     * Schedules an upload job whose id is derived from the target, so repeated calls for one
     * target reuse one job id and the scheduler replaces that job.
     */
    fun schedule(transportContext: TransportTarget, attemptNumber: Int, force: Boolean) {
        val schedulerConfig = tertiary as SchedulerSettings
        val context = primary as Context
        val serviceComponent = ComponentName(context, JobInfoSchedulerService::class.java)
        val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
        // The job id is a checksum of the package, backend, priority and extras.
        val checksum = Adler32()
        checksum.update(context.packageName.toByteArray(Charset.forName("UTF-8")))
        val target = transportContext as TransportTargetImpl
        checksum.update(target.backendName.toByteArray(Charset.forName("UTF-8")))
        // ByteBuffer is big-endian by default, so a priority code of 2 feeds the bytes 00 00 00 02
        // into the checksum.
        checksum.update(ByteBuffer.allocate(4).putInt(PriorityCodes.toInt(target.priority)).array())
        val extras: ByteArray? = target.extras
        if (extras != null) {
            checksum.update(extras)
        }
        // The Adler32 value fits in 32 unsigned bits, and toInt keeps the low 32 bits, so a value
        // of 0xFFFFFFF0 becomes the id -16.
        val jobId = checksum.value.toInt()
        // Unless forced, a pending job with the same id and an attempt number at least as high
        // makes this call return; a lower pending attempt stops the search and the job is
        // scheduled again.
        if (!force) {
            for (jobInfo: JobInfo in jobScheduler.allPendingJobs) {
                val existingAttempt = jobInfo.extras.getInt("attemptNumber")
                if (jobInfo.id == jobId) {
                    if (existingAttempt >= attemptNumber) {
                        TransportLog.debug(
                            transportContext,
                            "JobInfoScheduler",
                            "Upload for context %s is already scheduled. Returning..."
                        )
                        return
                    }
                    break
                }
            }
        }
        // The backend's next allowed request time comes from the database; with no row for this
        // backend and priority it is 0, and the cursor is closed even if the read fails.
        val cursor = (secondary as SqlEventRecords).getDb().rawQuery(
            "SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
            arrayOf(target.backendName, PriorityCodes.toInt(target.priority).toString())
        )
        val nextCallTime: Long
        try {
            nextCallTime = if (cursor.moveToNext()) cursor.getLong(0) else 0L
        } finally {
            cursor.close()
        }
        val builder = JobInfo.Builder(jobId, serviceComponent)
        val priority = target.priority
        // The delay is computed from the priority, the next allowed request time and the attempt
        // number.
        builder.setMinimumLatency(schedulerConfig.getScheduleDelay(priority, nextCallTime, attemptNumber))
        val flags = (schedulerConfig.configs.get(priority) as ConfigEntry).flags
        // Network type 2 means unmetered and 1 means any network, so without the unmetered flag
        // the job still needs a connection.
        if (flags.contains(ConfigFlag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2)
        } else {
            builder.setRequiredNetworkType(1)
        }
        if (flags.contains(ConfigFlag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true)
        }
        if (flags.contains(ConfigFlag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true)
        }
        // The bundle holds what the job service needs to rebuild the target and attempt number;
        // extras are Base64 encoded with the default flags because a PersistableBundle cannot hold
        // a byte array here.
        val bundle = PersistableBundle()
        bundle.putInt("attemptNumber", attemptNumber)
        bundle.putString("backendName", target.backendName)
        bundle.putInt("priority", PriorityCodes.toInt(priority))
        val extraBytes: ByteArray? = target.extras
        if (extraBytes != null) {
            bundle.putString("extras", Base64.encodeToString(extraBytes, 0))
        }
        builder.setExtras(bundle)
        val logArgs = arrayOf<Any?>(
            transportContext,
            jobId,
            schedulerConfig.getScheduleDelay(priority, nextCallTime, attemptNumber),
            nextCallTime,
            attemptNumber
        )
        val tag = TransportLog.getTag("JobInfoScheduler")
        // Level 3 is DEBUG; the message is formatted only when that level is enabled for the tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(
                tag,
                String.format(
                    "Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
                    *logArgs
                )
            )
        }
        jobScheduler.schedule(builder.build())
    }

    /**
     * A null file name selects the app's default preferences; any other name opens that file in
     * mode 0, which is private to the app.
     */
    fun getPreferences(options: PreferencesOptions): SharedPreferences {
        val context = primary as Context
        val optionsPrefix: String? = options.fileName
        if (optionsPrefix == null) return PreferenceManager.getDefaultSharedPreferences(context)
        return context.getSharedPreferences(optionsPrefix, 0)
    }

    /**
     * Kind 28 rewinds the shared buffered stream first, so decoding starts at byte 0 even after
     * imageType read the header; every other kind decodes from the stored file descriptor.
     */
    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        val resultBitmap: Bitmap?
        when (kind) {
            28 -> {
                val stream = (primary as com.bumptech.glide.load.data.i).c as RewindableBufferedStream
                stream.reset()
                resultBitmap = BitmapFactory.decodeStream(stream, null, options)
            }

            else -> {
                resultBitmap =
                    BitmapFactory.decodeFileDescriptor((tertiary as com.bumptech.glide.load.data.i).e().fileDescriptor, null, options)
            }
        }
        return resultBitmap
    }

    /**
     * Looks up the encoder registered for exactly the Payload class in primary; the encoding
     * context also gets the map in secondary and the fallback encoder in tertiary, and a missing
     * entry throws EncodeException before anything is written.
     */
    @Throws(IOException::class)
    fun encode(data: Payload, os: ByteArrayOutputStream) {
        val encoders = primary as HashMap<Class<*>, Any?>
        val context = StreamEncoderContext(os, encoders, secondary as HashMap<*, *>?, tertiary as ValueEncoder?)
        val encoder: BaseEncoder? = encoders[Payload::class.java] as ValueEncoder?

        if (encoder == null) {
            throw EncodeException(androidx.core.content.a_2.g(Payload::class.java, "No encoder for "))
        }
        encoder.encode(data, context)
    }

    /**
     * Each call replaces the input in tertiary; once an extractor is chosen, later calls only swap
     * the input and return without calling init again.
     */
    fun extract(
        info: ReadableSource?,
        uri: Uri?,
        mapOfResponseHeaders: Map<String, List<String>>?,
        startPosition: Long,
        length: Long,
        extractorOutput: MediaOutput?
    ) {
        val input = StreamInput(info, startPosition, length)
        tertiary = input
        if (secondary != null) return

        val extractors: Array<MediaExtractor> =
            (primary as ExtractorFactory).createExtractors(uri, mapOfResponseHeaders)
        val failureReasons = FrozenList.builderWithSize(extractors.size)
        // A single candidate is used without sniffing.
        if (extractors.size == 1) {
            secondary = extractors[0]
        } else {
            // Sniff each extractor in turn until one accepts the input.
            for (extractor: MediaExtractor in extractors) {
                try {
                    if (extractor.sniff(input)) {
                        secondary = extractor
                        break
                    }
                    // Failure details are collected only from extractors that finished sniffing
                    // and said no; one that hit EOF adds nothing.
                    failureReasons.addAll(extractor.getSniffFailureDetails())
                } catch (e: EOFException) {
                    // The input ended while sniffing; try the next extractor.
                } finally {
                    // A rejected extractor may only peek, so its read position must still be at
                    // the start; clearing the peek position lets the next extractor sniff from the
                    // same bytes.
                    Checks.checkState(secondary != null || input.position == startPosition)
                    input.peekPosition = 0
                }
            }
            // When no extractor accepts the input, the message names every candidate and a
            // StreamParseException is thrown.
            if (secondary == null) {
                val message = ("None of the available extractors ("
                    + ListJoiner(", ").join(ListTransforms.transform(FrozenList.ofArray(extractors), TransformFunction(1)))
                    + ") could read the stream.")
                val failures = failureReasons.build()
                val exception = StreamParseException(message, null, false, 1)
                FrozenList.copyOf(failures)
                throw exception
            }
        }
        (secondary as MediaExtractor).init(extractorOutput)
    }

    /**
     * Reports -1 until extract has stored an input.
     */
    val position: Long
        get() {
            val input = tertiary as StreamInput?
            return if (input != null) input.position else -1L
        }

    /**
     * Kind 28 rewinds one shared stream and lets the helper try the parsers; other kinds give each
     * parser a fresh stream over the file descriptor and return the first type that is not
     * UNKNOWN.
     */
    val imageType: ImageHeaderParser.ImageType
        @Throws(IOException::class)
        get() {
            when (kind) {
                28 -> {
                    val parsers = tertiary as List<*>
                    val stream = (primary as com.bumptech.glide.load.data.i).c as RewindableBufferedStream
                    stream.reset()
                    return HeaderParserUtils.getType(parsers, stream, secondary as io.flutter.plugin.platform.c_2?)
                }

                else -> {
                    val parsers = secondary as List<*>
                    val preStreamEntry = tertiary as com.bumptech.glide.load.data.i
                    val arrayPool = primary as io.flutter.plugin.platform.c_2?
                    val size = parsers.size
                    for (i in 0 until size) {
                        val parser = parsers[i] as HeaderParser
                        var stream: RewindableBufferedStream? = null
                        val type: ImageHeaderParser.ImageType
                        try {
                            stream = RewindableBufferedStream(FileInputStream(preStreamEntry.e().fileDescriptor), arrayPool)
                            type = parser.getType(stream)
                        } finally {
                            // Errors from close are swallowed, so a failed close never hides a
                            // type that was already read.
                            try {
                                stream?.close()
                            } catch (e3: IOException) {
                            }
                            preStreamEntry.e()
                        }
                        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                            return type
                        }
                    }
                    // Returned when the parser list is empty or every parser reports UNKNOWN.
                    return ImageHeaderParser.ImageType.UNKNOWN
                }
            }
        }

    /**
     * Each call builds a new object from the providers in the slots: kind 9 builds a transport
     * engine, kind 10 a session repository, and any other kind a kind 23 holder laid out for
     * schedule.
     */
    override fun get(): Any {
        return when (kind) {
            9 -> TransportEngine(
                TaggedValue(14),
                TaggedObject(14),
                (primary as SchedulerProvider).get() as TaskScheduler,
                (secondary as WorkProvider).get() as WorkScheduler,
                (tertiary as StartupTask).get() as StartupTask
            )

            10 -> SessionRepository(
                (primary as InstanceProvider).get() as ContextHolder,
                (secondary as InstanceProvider).get() as SessionInfo,
                (tertiary as InstanceProvider).get() as DataStore<*>
            )

            else -> BackendHolder(
                (primary as ValueSource).get() as Context,
                (secondary as ValueSource).get() as EventRecords,
                (tertiary as EncoderProvider).get() as SchedulerSettings,
                23
            )
        }
    }

    /**
     * The contains check separates a missing key (null) from a stored one, so the default "" is
     * not returned for a missing key.
     */
    override fun getString(key: String, options: PreferencesOptions): String? {
        val preferences: SharedPreferences = getPreferences(options)
        if (preferences.contains(key)) {
            return preferences.getString(key, "")
        }
        return null
    }

    /**
     * A null allow list is passed on as null; the result follows the iteration order of the map
     * returned by getAll.
     */
    override fun keys(allowList: List<String>?, options: PreferencesOptions): List<String> {
        val all = getPreferences(options).all
        val filteredMap = LinkedHashMap<String, Any?>()
        for (entry in all.entries) {
            val key: String = entry.key
            if (PreferenceValues.passesFilter(key, entry.value, allowList?.toSet())) {
                filteredMap[key] = entry.value
            }
        }
        return filteredMap.keys.toList()
    }

    /**
     * Null values are skipped, and every other value passes through decodeValue with the encoder
     * in tertiary, so prefixed strings come back as decoded values.
     */
    override fun getAll2(allowList: List<String>?, options: PreferencesOptions): Map<String, Any> {
        val all = getPreferences(options).all
        val filteredMap = HashMap<String, Any>()
        for (entry in all.entries) {
            if (PreferenceValues.passesFilter(entry.key, entry.value, allowList?.toSet())) {
                val value = entry.value
                if (value != null) {
                    filteredMap[entry.key] =
                        PreferenceValues.decodeValue(value, tertiary as EncoderProvider) as Any
                }
            }
        }

        return filteredMap
    }

    override fun setString(key: String, value: String, options: PreferencesOptions) {
        getPreferences(options).edit().putString(key, value).apply()
    }

    /**
     * Writes the string unchanged, the same as setString.
     */
    override fun setStringEntry(key: String, value: String, options: PreferencesOptions) {
        getPreferences(options).edit().putString(key, value).apply()
    }

    override fun setDouble(key: String, value: Double, options: PreferencesOptions) {
        // SharedPreferences cannot store a double, so it is saved as a string made of a fixed
        // prefix and the number's text; getDouble relies on decodeValue to recognise that prefix.
        getPreferences(options).edit().putString(key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu" + value).apply()
    }

    override fun setLong(key: String, value: Long, options: PreferencesOptions) {
        getPreferences(options).edit().putLong(key, value).apply()
    }

    /**
     * The key must have been written by setDouble; any other stored value fails the cast to
     * Double.
     */
    override fun getDouble(key: String, options: PreferencesOptions): Double? {
        val preferences: SharedPreferences = getPreferences(options)
        if (preferences.contains(key)) {
            return PreferenceValues.decodeValue(preferences.getString(key, ""), tertiary as EncoderProvider) as Double
        }
        return null
    }

    /**
     * It does not have a bool to differentiate between ints and longs
     * So this call will return longs or ints without distinction and
     * throw a ClassCastException if it stores a double.
     *
     * @param options
     * @return `null` if the key cannot be found, return a `Long` otherwise.
     */
    override fun getLong(key: String, options: PreferencesOptions): Long? {
        val preferences: SharedPreferences = getPreferences(options)
        if (preferences.contains(key)) {
            // SharedPreferences doesn't have a way to handle an int and a long, so we test both
            val value: Long
            // A value stored as an Int, such as 7, makes getLong throw, and the fallback returns
            // it widened to 7L.
            try {
                value = preferences.getLong(key, 0L)
            } catch (ex: ClassCastException) {
                return preferences.getInt(key, 0).toLong()
            }
            return value
        }
        return null
    }

    /**
     * Lists are stored as the list prefix followed by the encoder's output; getPlatformList and
     * getEncodedList recognise this form by that prefix.
     */
    @Throws(IOException::class)
    override fun setList(key: String, value: List<*>, options: PreferencesOptions) {
        val rawStringValue = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu" + (tertiary as EncoderProvider).encodeList(value)
        getPreferences(options).edit().putString(key, rawStringValue).apply()
    }

    /**
     * Keys are collected first and then removed through one editor, so the map being iterated is
     * never changed during the loop; apply writes the change asynchronously.
     */
    override fun clearKeys(allowList: List<String>?, options: PreferencesOptions) {
        val preferences: SharedPreferences = getPreferences(options)
        val editor: SharedPreferences.Editor = preferences.edit()
        val allPrefs = preferences.all
        // Filter by allowList if present
        val keysForRemoval = ArrayList<String>()
        for (key: String in allPrefs.keys) {
            if (PreferenceValues.passesFilter(key, allPrefs[key], allowList?.toSet())) {
                keysForRemoval.add(key)
            }
        }
        for (key: String in keysForRemoval) {
            editor.remove(key)
        }
        editor.apply()
    }

    /**
     * Keeps one look-ahead line in tertiary, so repeated calls without nextLine return true for
     * the same line.
     */
    @Throws(IOException::class)
    fun hasNext(): Boolean {
        val lines = secondary as ArrayDeque<String>
        if (tertiary as String? == null) {
            if (!lines.isEmpty()) {
                // Pushed-back lines are returned as queued, without trimming, and may be blank.
                val queued: String = lines.poll()
                tertiary = queued
                return true
            }
            // Skip blank lines.
            do {
                val line = (primary as BufferedReader).readLine()
                tertiary = line
                if (line == null) return false
                // Trimming drops every character at or below a space from both ends, so "  a \t"
                // becomes "a" and a line of only spaces is skipped; at end of input tertiary is
                // left null and false is returned.
                val trimmed = line.trim { it <= ' ' }
                tertiary = trimmed
            } while (trimmed.isEmpty())
        }
        return true
    }

    /**
     * Clearing tertiary after taking the line makes the next hasNext advance to a new line.
     */
    @Throws(IOException::class)
    fun nextLine(): String? {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val result: String? = tertiary as String?
        tertiary = null
        return result
    }

    /**
     * Validates the public point against the curve of the parameters before the ID checks, then
     * uses the same variant-to-prefix mapping as the RSA builders.
     */
    @Throws(GeneralSecurityException::class)
    fun buildEcdsaKey(): EcdsaKey {
        val parameters = primary as EcdsaParams?
            ?: throw GeneralSecurityException("Cannot build without parameters")
        val publicPoint = secondary as ECPoint?
            ?: throw GeneralSecurityException("Cannot build without public point")
        CurveChecks.checkPointOnCurve(publicPoint, parameters.curveType.spec.curve)
        if (parameters.hasIdRequirement() && (tertiary as Int? == null)) {
            throw GeneralSecurityException(
                "Cannot create key without ID requirement with parameters with ID requirement"
            )
        }
        if (!parameters.hasIdRequirement() && (tertiary as Int? != null)) {
            throw GeneralSecurityException(
                "Cannot create key with ID requirement with parameters without ID requirement"
            )
        }

        val variant = parameters.variant
        val outputPrefix = if (variant == EcdsaVariant.NO_PREFIX) {
            OutputPrefix.EMPTY
        } else if (variant == EcdsaVariant.LEGACY || variant == EcdsaVariant.CRUNCHY) {
            OutputPrefix.legacy(tertiary as Int?)
        } else if (variant == EcdsaVariant.TINK) {
            OutputPrefix.tink(tertiary as Int?)
        } else {
            throw IllegalStateException("Unknown EcdsaParameters.Variant: " + parameters.variant)
        }

        return EcdsaKey(parameters, publicPoint, outputPrefix, tertiary as Int?)
    }

    override fun setBoolean(key: String, value: Boolean, options: PreferencesOptions) {
        getPreferences(options).edit().putBoolean(key, value).apply()
    }

    /**
     * The default of true is never returned for a missing key, because contains is checked first.
     */
    override fun getBoolean(key: String, options: PreferencesOptions): Boolean? {
        val preferences: SharedPreferences = getPreferences(options)
        var value: Boolean? = null
        if (preferences.contains(key)) {
            value = preferences.getBoolean(key, true)
        }
        return value
    }

    /**
     * The prefix followed by "!" must be tested first, because such a string also starts with the
     * plain prefix; only the JSON form returns the stored string, and the plain form tells the
     * caller to use getPlatformList.
     */
    override fun getEncodedList(key: String, options: PreferencesOptions): EncodedListResult? {
        val preferences: SharedPreferences = getPreferences(options)
        if (!preferences.contains(key)) {
            return null
        } else {
            val listValue: String = preferences.getString(key, "")!!
            if (listValue.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu!")) {
                return EncodedListResult(listValue, EncodedListType.JSON_ENCODED)
            } else if (listValue.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu")) {
                return EncodedListResult(null, EncodedListType.PLATFORM_ENCODED)
            }
            return EncodedListResult(null, EncodedListType.UNEXPECTED_STRING)
        }
    }

    /**
     * Decodes only values with the plain list prefix and not the "!" form; entries that are not
     * strings are dropped, and anything else returns null.
     */
    override fun getPlatformList(key: String, options: PreferencesOptions): ArrayList<String>? {
        val preferences: SharedPreferences = getPreferences(options)
        if (preferences.contains(key)) {
            val listValue: String = preferences.getString(key, "")!!
            if (listValue.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu")
                && !listValue.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu!")
            ) {
                val list = PreferenceValues.decodeValue(preferences.getString(key, ""), tertiary as EncoderProvider) as List<*>?
                if (list != null) {
                    // Keep only the string entries.
                    val strings = ArrayList<String>()
                    for (item in list) {
                        if (item is String) {
                            strings.add(item)
                        }
                    }
                    return strings
                }
            }
        }
        return null
    }

    /**
     * Only kind 16 has a custom format, name{v1, v2}; a null value prints as "null".
     */
    override fun toString(): String {
        if (kind != 16) return super.toString()
        return buildString(32) {
            this.append(primary as String?)
            this.append('{')
            var current: ChainedHolder? = (secondary as ChainedHolder).next as ChainedHolder?
            var separator = ""
            while (current != null) {
                val value = current.value

                this.append(separator)
                // An array is wrapped in a one-element array so deepToString prints its contents;
                // the outer brackets are then cut off, so an int array of 1 and 2 prints as "[1,
                // 2]".
                if (value != null && value.javaClass.isArray) {
                    val text = Arrays.deepToString(arrayOf(value))
                    this.append(text, 1, text.length - 1)
                } else {
                    this.append(value)
                }

                current = current.next as ChainedHolder?
                separator = ", "
            }
            this.append('}')
        }
    }
}
