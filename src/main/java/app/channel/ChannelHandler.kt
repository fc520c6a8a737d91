/*
 * Implements many unrelated roles behind one class: the constructor that is called fixes `kind`
 * and decides what `primary` and `secondary` hold, and each method then casts those two slots to
 * the types it needs. Some roles bridge binary messages and method calls to handlers and encode
 * replies, route platform-view calls between two view owners, or answer a keyboard-state query.
 * Others serve media parsing: reading program tables and caption packets from transport streams,
 * searching program streams for a timestamp, serializing event messages and wrapping playlist
 * parsers. The rest validate event tasks and launch jobs, build rollout state from config JSON,
 * keep ordered class-entry lists and average bitmap colors; a method works only on an instance
 * built by the matching constructor.
 */
package app.channel

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.collection.ArrayMap
import androidx.media3.common.C
import app.ads.LockVisibilityJob
import app.ads.MetadataJob
import app.ads.OpenUrlListener
import app.ads.ProbeTask
import app.ads.ProgressJob
import app.ads.ScheduleJob
import app.ads.TargetJob
import app.ads.TargetStateJob
import app.ads.TrackerNotification
import app.color.ColorSampling
import app.color.PixelsExtractor
import app.compat.Api33
import app.config.ConfigCacheClient
import app.config.ConfigContainer
import app.coroutines.ContextRunner
import app.core.ActionHolder
import app.core.Registry
import app.data.DataSource
import app.debug.Debug
import app.engine.BinaryMessenger
import app.engine.BinaryReply
import app.events.EventType
import app.events.TaskType
import app.exceptions.RemoteConfigException
import app.extractor.CaptionUtil
import app.extractor.ExtractorInput
import app.extractor.ExtractorOutput
import app.extractor.SeekResult
import app.extractor.TimestampSeeker
import app.extractor.TrackOutput
import app.extractor.ts.PmtReader
import app.extractor.ts.ScrReader
import app.extractor.ts.SectionPayloadReader
import app.extractor.ts.SectionReader
import app.extractor.ts.TrackIdGenerator
import app.extractor.ts.TsExtractor
import app.handler.CallbackRouter
import app.hls.MediaPlaylist
import app.hls.MultivariantPlaylist
import app.hls.PlaylistParserFactory
import app.host.HostBinding
import app.cursor.CursorMap
import app.keyboard.KeyResponder
import app.keyboard.PressedKeysResponder
import app.loader.ManifestParser
import app.manifest.FilteringManifestParser
import util.Assertions
import app.media.MediaUtil
import app.media.ParsableByteArray
import app.media.TimestampAdjuster
import app.media.bits.BitReader
import app.media.bytes.Bytes
import formats.FormatBuilder
import app.media.format.MimeTypes
import app.messaging.BinaryMessageHandler
import app.messaging.JsonMethodCodec
import app.messaging.MessageCodec
import app.messaging.MessageHandler
import app.messaging.MethodCall
import app.messaging.MethodCallHandler
import app.stream.MethodChannel
import app.messaging.MethodResult
import app.messaging.Reply
import app.messaging.StandardMethodCodec
import app.metadata.EventMessage
import app.model.MetadataValue
import app.net.Endpoint
import app.platform.HttpMethod
import app.platform.MainThread
import app.platform.UrlOpener
import app.registry.ClassEntry
import app.rollouts.RolloutAssignment
import app.rollouts.RolloutAssignmentBuilder
import app.rollouts.RolloutsState
import app.sdk.SdkState
import app.settings.ConfigurationQueue
import app.state.StateGroups
import app.systemchannels.Brightness
import app.systemchannels.ChannelCallHandler
import app.systemchannels.PlatformViewCreationRequest
import app.systemchannels.PlatformViewResizeRequest
import app.systemchannels.PlatformViewTouch
import app.systemchannels.PlatformViewsHandler
import app.systemchannels.ReplyResult
import app.systemchannels.ResizeCallback
import app.systemchannels.SettingsConfiguration
import app.systemchannels.SystemUiOverlay
import app.tracking.EventListener
import app.tracking.TrackerListener
import app.ui.SystemChromeStyle
import app.util.MultiTypeHolder
import app.util.Values
import app.versions.ConfigAdapter
import io.bidmachine.UserAgentManager
import io.bidmachine.BackendHolder
import io.flutter.plugin.platform.l_2
import io.flutter.plugin.platform.r_2
import io.flutter.plugin.platform.s_2
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Every interface method here is implemented against whatever `primary` and `secondary` hold, so
 * only the overrides matching the constructor used will work; the others cast a slot to the wrong
 * type and throw ClassCastException.
 */
class ChannelHandler : TimestampSeeker, SectionPayloadReader, MethodCallHandler, BinaryMessageHandler, Reply, l_2,
    PlatformViewsHandler, PlaylistParserFactory {
    /**
     * Set once by each constructor; `reply` and `onMessage` branch on it (18 and 23), and the
     * integer-only and messenger constructors pick their slot contents from it.
     */
    @JvmField
    val kind: Int
    /**
     * Untyped slot whose content depends on the constructor, for example an ActionHolder for the
     * event-task methods, a TimestampAdjuster for timestamp search or a MethodChannel for the
     * channel kinds; it stays mutable because onMethodCall replaces it with each keyboard
     * snapshot.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second untyped slot, paired with `primary` by the constructor: a source-name String for
     * event logging, a scratch ParsableByteArray for timestamp search, a TrackOutput array for
     * captions, a DataOutputStream for header serialization, and so on.
     */
    @JvmField
    var secondary: Any? = null
    
    companion object {
        @JvmField
        var eventLogger: CursorMap? = null
    
        /**
         * Keeps only the top and bottom overlay values, in array order and with duplicates kept;
         * an empty array gives an empty list.
         */
        @JvmStatic
        @Throws(NoSuchFieldException::class, JSONException::class)
        fun parseOverlayModes(handler: ChannelHandler, array: JSONArray): ArrayList<SystemUiOverlay> {
           val result = ArrayList<SystemUiOverlay>()
           // getString throws JSONException for a missing or null entry, and that exception leaves
           // the method unchanged.
           for (i in 0 until array.length()) {
               when (SystemUiOverlay.fromValue(array.getString(i))) {
                   SystemUiOverlay.TOP_OVERLAYS -> result.add(SystemUiOverlay.TOP_OVERLAYS)
                   SystemUiOverlay.BOTTOM_OVERLAYS -> result.add(SystemUiOverlay.BOTTOM_OVERLAYS)
               }
           }
           return result
        }
    
    
        /**
         * Reads seven optional fields; a key that is absent or holds JSON null becomes null in the
         * style, so "not set" stays distinct from any value. Example: {"statusBarColor": 255}
         * yields statusBarColor 255 and the six other fields null.
         */
        @JvmStatic
        @Throws(NoSuchFieldException::class, JSONException::class)
        fun parseSystemUiStyle(handler: ChannelHandler, obj: JSONObject): SystemChromeStyle {
            // A present value that cannot be read as an int throws JSONException here instead of
            // becoming null.
            fun getIntOrNull(key: String): Int? {
                return if (obj.isNull(key)) null else obj.getInt(key)
            }
    
            val statusBarColor = getIntOrNull("statusBarColor")
    
            val statusBarIconBrightness =
                if (obj.isNull("statusBarIconBrightness")) {
                    null
                } else {
                    Brightness.fromValue(obj.getString("statusBarIconBrightness"))
                }
    
            // As with the ints, only absence or JSON null gives null; a present value that cannot
            // be read as a boolean throws.
            val systemStatusBarContrastEnforced =
                if (obj.isNull("systemStatusBarContrastEnforced")) {
                    null
                } else {
                    obj.getBoolean("systemStatusBarContrastEnforced")
                }
    
            val systemNavigationBarColor = getIntOrNull("systemNavigationBarColor")
    
            val systemNavigationBarIconBrightness =
                if (obj.isNull("systemNavigationBarIconBrightness")) {
                    null
                } else {
                    Brightness.fromValue(obj.getString("systemNavigationBarIconBrightness"))
                }
    
            val systemNavigationBarDividerColor = getIntOrNull("systemNavigationBarDividerColor")
    
            val systemNavigationBarContrastEnforced =
                if (obj.isNull("systemNavigationBarContrastEnforced")) {
                    null
                } else {
                    obj.getBoolean("systemNavigationBarContrastEnforced")
                }
    
            return SystemChromeStyle(
                statusBarColor,
                statusBarIconBrightness,
                systemStatusBarContrastEnforced,
                systemNavigationBarColor,
                systemNavigationBarIconBrightness,
                systemNavigationBarDividerColor,
                systemNavigationBarContrastEnforced,
                10,
            )
        }
    
        /**
         * Each call gives a Registry with two fresh, empty maps, so entries put into one registry
         * never appear in another.
         */
        @JvmStatic
        fun newRegistry(): Registry {
            val h = Registry()
            h.firstMap = HashMap<Any?, Any?>()
            h.secondMap = HashMap<Any?, Any?>()
            return h
        }
    
        /**
         * Builds the five-key map describing text plus its selection and composing ranges; values
         * go in as given, so a null text stays null and no offset is checked against the text
         * length. Example: ("abc", 1, 3, -1, -1) gives text abc, selection 1 to 3 and composing -1
         * to -1.
         */
        @JvmStatic
        fun buildTextEditingState(
            text: String?,
            selectionBase: Int,
            selectionExtent: Int,
            composingBase: Int,
            composingExtent: Int
        ): HashMap<String, Any?> {
            val map = HashMap<String, Any?>()
            map["text"] = text
            map["selectionBase"] = selectionBase
            map["selectionExtent"] = selectionExtent
            map["composingBase"] = composingBase
            map["composingExtent"] = composingExtent
            return map
        }
    
        /**
         * The message is built and written only when debug output is on, so with it off a missing
         * parameter leaves no trace; callers return early either way.
         */
        @JvmStatic
        fun logMissingParams(kind: EventType, task: TaskType, params: String) {
            if (Debug.enabled) {
                val message = "Could not find required params ($params) for execute task ($kind, $task)"
                if (Debug.enabled) Debug.log("Event", true, message)
            }
        }

    }

    /**
     * Stores both objects as given and checks nothing, so a type mismatch only shows up later as a
     * ClassCastException in the method that casts them.
     */
    constructor(kind: Int, o1: Any?, o2: Any?) {
        this.kind = kind
        this.primary = o1
        this.secondary = o2
    }

    /**
     * Both slots stay null, so any method casting them to a non-null type throws.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.primary = null
        this.secondary = null
    }

    /**
     * The argument order is reversed: o1 goes to `secondary` and o2 to `primary`. In onMessage,
     * `primary` is the BinaryReply and `secondary` the handler whose `secondary` channel supplies
     * the codec that reply() uses.
     */
    constructor(o1: Any?, o2: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.secondary = o1
        this.primary = o2
    }

    /**
     * Allocates fresh per-instance state by kind: 4 gets an AtomicReference and an ArrayMap, 5 the
     * name list and map used by getOrCreateList and collectAssignableValues, 25 the stream pair
     * used by serializeHeader, and every other value two AtomicIntegers starting at zero.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                primary = AtomicReference<Any>()
                secondary = ArrayMap<Any?, Any?>()
            }
    
            5 -> {
                primary = ArrayList<Any>()
                secondary = HashMap<Any, Any>()
            }
    
            25 -> {
                // The DataOutputStream writes into this buffer, so serializeHeader can reset it
                // and read back exactly one header; 512 is only the starting capacity and the
                // buffer grows as needed.
                val byteArrayOutputStream = ByteArrayOutputStream(512)
                primary = byteArrayOutputStream
                secondary = DataOutputStream(byteArrayOutputStream)
            }
    
            else -> {
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }
        }
    }

    /**
     * Starting with an empty map lets onMethodCall reply with an empty keyboard state before any
     * snapshot has been taken.
     */
    constructor(slot: ConfigAdapter) {
        kind = 12
        secondary = slot
        primary = HashMap<Any, Any>()
    }

    constructor(view: View, manager: InputMethodManager, c: ConfigAdapter) {
        kind = 27
        if (Build.VERSION.SDK_INT >= 33) {
            Api33.configure(view)
        }
        secondary = view
        primary = manager
        // Registering this with the adapter comes last, after both slots are set, so whatever
        // reaches this instance through the adapter finds them filled.
        c.delegate = this
    }

    /**
     * The TrackOutput array has one null slot per format in `list`; createCaptionTracks fills it
     * and handleMetadataPacket writes caption samples into it, so tracks must be created before
     * packets arrive.
     */
    constructor(list: List<*>) {
        kind = 3
        primary = list
        secondary = arrayOfNulls<TrackOutput>(list.size)
    }

    constructor(c: DataSource) {
        kind = 8
        secondary = androidx.core.content.a_2.n()
        primary = c
    }

    /**
     * Creates one MethodChannel, stores it in `primary` and registers a ChannelCallHandler
     * pointing back at this instance; kinds 14 and 19 use the JSON codec, 15 and 16 the standard
     * codec, and any other value falls through to the localization channel with the JSON codec.
     */
    constructor(channel: BinaryMessenger, kindValue: Int) {
        kind = kindValue
        when (kindValue) {
            14 -> {
                val handler = ChannelCallHandler(this, 3)
                val r = MethodChannel(channel, "flutter/platform", JsonMethodCodec.INSTANCE, null)
                primary = r
                r.setMethodCallHandler(handler)
            }
    
            15 -> {
                val handler = ChannelCallHandler(this, 5)
                val r = MethodChannel(channel, "flutter/platform_views_2", StandardMethodCodec.INSTANCE, null)
                primary = r
                r.setMethodCallHandler(handler)
            }
    
            16 -> {
                val handler = ChannelCallHandler(this, 4)
                val r = MethodChannel(channel, "flutter/platform_views", StandardMethodCodec.INSTANCE, null)
                primary = r
                r.setMethodCallHandler(handler)
            }
    
            19 -> {
                val handler = ChannelCallHandler(this, 11)
                val r = MethodChannel(channel, "flutter/textinput", JsonMethodCodec.INSTANCE, null)
                primary = r
                r.setMethodCallHandler(handler)
            }
    
            else -> {
                val handler = ChannelCallHandler(this, 1)
                val r = MethodChannel(channel, "flutter/localization", JsonMethodCodec.INSTANCE, null)
                primary = r
                r.setMethodCallHandler(handler)
            }
        }
    }

    constructor(c: Context) {
        kind = 9
        primary = c
    }

    /**
     * The ParsableByteArray is scratch space reused by every searchForTimestamp call and emptied
     * again by onSeekFinished.
     */
    constructor(c: TimestampAdjuster) {
        kind = 1
        primary = c
        secondary = ParsableByteArray()
    }

    /**
     * Only the PackageManager is stored; `secondary` stays null and the channel itself is kept in
     * no field of this instance.
     */
    constructor(channel: BinaryMessenger, packageManager: PackageManager) {
        kind = 17
        val handler = ChannelCallHandler(this, 6)
        primary = packageManager
        val r = MethodChannel(channel, "flutter/processtext", StandardMethodCodec.INSTANCE, null)
        r.setMethodCallHandler(handler)
    }

    /**
     * The 4-byte BitReader is refilled for each program entry in consume, so one allocation serves
     * a whole table.
     */
    constructor(extractor: TsExtractor) {
        kind = 2
        secondary = extractor
        primary = BitReader(ByteArray(4), 4)
    }

    /**
     * Instances built here serve the event-task methods: `primary` supplies the event logger and
     * context, and `sourceName` appears in every logEvent line and in each OpenUrlListener.
     */
    constructor(executor: ActionHolder, sourceName: String) {
        this.kind = 10
        primary = executor
        secondary = sourceName
    }

    /**
     * Inputs for computeDominantColor: the sampling parameters and fallback color in `primary`,
     * the pixel reader in `secondary`.
     */
    constructor(c: ColorSampling?, pixelsExtractor: PixelsExtractor) {
        kind = 21
        primary = c
        secondary = pixelsExtractor
    }

    /**
     * Registers a ConfigAdapter slot pointing back to this instance on the host.
     */
    constructor(binding: HostBinding, host: CallbackRouter) {
        kind = 26
        primary = binding
        secondary = host
        host.target = ConfigAdapter(this, 21)
    }

    /**
     * Takes the visibility from o1, or from the first extra argument when o1 gives none; only
     * Boolean and String values count, and a String is true only when it equals "true" ignoring
     * case, so "yes" gives false rather than missing. An Integer 1 is ignored, and with nothing
     * else usable the task is logged as missing and no job starts.
     */
    fun setLockVisibility(kind: EventType, task: TaskType, s1: String, o1: Any?, vararg os: Any?) {
        var lockVisibility: Boolean? = null
        if (o1 != null) {
            when (o1) {
                is Boolean -> lockVisibility = o1
                is String -> lockVisibility = o1.toBoolean()
            }
        }
        // The fallback is tried only when o1 produced nothing, so a Boolean false in o1 wins over
        // a true in os.
        if (lockVisibility == null && os.isNotEmpty()) {
            val first = os[0]
            if (first != null) {
                when (first) {
                    is Boolean -> lockVisibility = first
                    is String -> lockVisibility = first.toBoolean()
                }
            }
        }
        if (lockVisibility == null) {
            logMissingParams(kind, task, "visibility value")
            return
        }
        logEvent(kind, task, "target - %s, lockVisibility - %s", s1, lockVisibility)
        val c = primary as ActionHolder
        val eventLogger = c.eventLogger as ProbeTask
        val taskContext = eventLogger.taskContext
        // The job is launched in the logger's task scope on its main dispatcher; the same launch
        // pattern is used by every target method below.
        ContextRunner.launch(
            taskContext.scope(),
            taskContext.dispatchers.main(),
            null,
            LockVisibilityJob(eventLogger, s1, null, lockVisibility),
            2
        )
    }

    /**
     * Only the first extra argument is read; when it is absent or Values.toIntOrNull returns null,
     * the job still launches with a null timeout instead of being rejected. setTargetPriority
     * builds the same TargetJob and differs only in its final argument.
     */
    fun setTargetTimeout(kind: EventType, task: TaskType, s1: String, vararg Os: Any?) {
        logEvent(kind, task, "target - %s", s1)
        val c = primary as ActionHolder
        val first = Os.firstOrNull()
        val timeoutMs = first?.let { Values.toIntOrNull(it) }
        val eventLogger = c.eventLogger as ProbeTask
        val taskContext = eventLogger.taskContext
        ContextRunner.launch(
            taskContext.scope(),
            taskContext.dispatchers.main(),
            null,
            TargetJob(eventLogger, s1, null, eventLogger, timeoutMs, 0),
            2
        )
    }

    /**
     * Splits on single spaces, trims each token and drops blanks, so "a  b " adds a and b; a tab
     * or newline inside a token does not split it. All tokens are added while the holder's lock is
     * held.
     */
    fun updateStateGroups(kind: EventType, task: TaskType, o1: Any?) {
        val s1 = o1?.toString()
        if (s1 == null || s1.isBlank()) {
            logMissingParams(kind, task, "state groups value")
            return
        }
        logEvent(kind, task, "%s", s1)
        val eventLogger = (primary as ActionHolder).eventLogger as ProbeTask
        val groupsHolder = eventLogger.stateGroups.value as StateGroups
        synchronized(groupsHolder.lock) {
            val tokens = s1.split(" ").map { it.trim() }
            tokens.filter { !it.isBlank() }.forEach { groupsHolder.add(it) }
        }
    }

    /**
     * Uses o1's text unless it is null or empty and extra arguments exist, in which case the first
     * extra argument is used; a null o1 with no extras stays null. Blank or missing values end in
     * a missing-params log; otherwise any pending action on the logger is cancelled and the URL is
     * opened with a listener tagged by the source name.
     */
    fun openUrl(kind: EventType, task: TaskType, o1: Any?, vararg os: Any?) {
        val text = o1?.toString()
        val s1 = if (text != null && text.isNotEmpty() || os.isEmpty()) text else os[0]?.toString()
        if (s1 == null || s1.isBlank()) {
            logMissingParams(kind, task, "open url")
            return
        }
        logEvent(kind, task, "%s", s1)
        val c = primary as ActionHolder
        val sourceName = secondary as String
        val eventLogger = c.eventLogger as ProbeTask
        eventLogger.pendingAction?.cancel()
        UrlOpener.open(c.context as Context, s1, OpenUrlListener(eventLogger, sourceName))
    }

    /**
     * The metadata wraps o1's string form, so a null o1 still launches a job carrying a null value
     * instead of being rejected.
     */
    fun setTargetMetadata(kind: EventType, task: TaskType, s1: String, o1: Any?) {
        logEvent(kind, task, "target - %s", s1)
        val c = primary as ActionHolder
        val metadata = MetadataValue(o1?.toString(), null, null)
        val eventLogger = c.eventLogger as ProbeTask
        val taskContext = eventLogger.taskContext
        ContextRunner.launch(
            taskContext.scope(),
            taskContext.dispatchers.main(),
            null,
            MetadataJob(eventLogger, s1, null, metadata, 11),
            2
        )
    }

    /**
     * `secondary` is cast to String before the debug check, so calling this on an instance built
     * without a source name throws even with debug output off. A bad format, such as a specifier
     * without an argument, is caught and reported instead of propagating; a null format logs only
     * the event and task keys.
     */
    fun logEvent(kind: EventType, task: TaskType, s1: String?, vararg os: Any?) {
        val sourceName = secondary as String
        if (Debug.enabled) {
            if (s1 != null) {
                try {
                    val formatted = String.format(s1, *os)
                    val log = "Event - ${kind.key} (source - $sourceName), Task - ${task.key} ($formatted)"
                    if (Debug.enabled) Debug.log("Event", false, log)
                } catch (e: Throwable) {
                    Debug.logError(e)
                }
            } else {
                val log = "Event - ${kind.key} (source - $sourceName), Task - ${task.key}"
                if (Debug.enabled) Debug.log("Event", false, log)
            }
        }
    }

    /**
     * Builds a GET endpoint for the URL and adds a User-Agent header only when an SDK session
     * exists and yields a non-empty agent; TextUtils.isEmpty treats null as empty, so without a
     * session the request goes out with no such header. A blank URL is logged as missing and
     * nothing is sent.
     */
    fun trackUrl(kind: EventType, task: TaskType, o1: Any?) {
        val url = o1?.toString()
        if (url == null || url.isBlank()) {
            logMissingParams(kind, task, "track url")
            return
        }
        logEvent(kind, task, "%s", url)
        val request = Endpoint(url, HttpMethod.Get)
        var userAgent: String? = null
        val session = SdkState.session
        if (session != null) {
            userAgent = UserAgentManager.getUserAgent(session.b)
        }
        if (!TextUtils.isEmpty(userAgent)) {
            (request.attachment as HashMap<Any?, Any?>)["User-Agent"] = userAgent
        }
        request.send()
    }

    /**
     * Parses its first extra argument like setTargetTimeout, passing a null state on when it is
     * missing or unparsable; setTargetDelay launches the same TargetStateJob with final argument 1
     * instead of 0.
     */
    fun setTargetState(kind: EventType, task: TaskType, s1: String, vararg Os: Any?) {
        logEvent(kind, task, "target - %s", s1)
        val c = primary as ActionHolder
        val first = Os.firstOrNull()
        val state = first?.let { Values.toIntOrNull(it) }
        val eventLogger = c.eventLogger as ProbeTask
        val taskContext = eventLogger.taskContext
        ContextRunner.launch(
            taskContext.scope(),
            taskContext.dispatchers.main(),
            null,
            TargetStateJob(eventLogger, s1, null, state, 0),
            2
        )
    }

    /**
     * Needs 9 bytes for the two 4-byte ints and one byte read below; shorter packets are ignored.
     * The three reads advance `data`, so on a match the caption payload starts right after them.
     */
    fun handleMetadataPacket(timeUs: Long, data: ParsableByteArray) {
        if (data.bytesLeft() < 9) return
        val general = data.readInt()
        val channel = data.readInt()
        val type = data.readUnsignedByte()
        // User data start code, followed by the "GA94" identifier and the caption data type.
        if (general != 434 || channel != 1195456820 || type != 3) return
        CaptionUtil.consume(timeUs, data, secondary as Array<TrackOutput?>)
    }

    /**
     * Creates one track per caption format in `primary`, in list order, so slot i of the
     * `secondary` array matches format i. Each format must have one of the two CEA caption MIME
     * types; its selection flags, language, accessibility channel and initialization data are
     * copied into a new format whose container type is the normalized "video/mp2t".
     */
    fun createCaptionTracks(output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        val trackOutputs = secondary as Array<TrackOutput?>
        for (trackIndex in trackOutputs.indices) {
            // The generator advances once per track before its track id and format id are read, so
            // each caption track gets distinct ids.
            idGenerator.next()
            idGenerator.checkInitialized()
            val trackOutput = output.track(idGenerator.trackId, 3)
            val format = (primary as List<*>)[trackIndex] as io.bidmachine.media3.common.b_2
            val mimeType = format.n
            Assertions.checkArgument(
                "application/cea-608" == mimeType || "application/cea-708" == mimeType,
                "Invalid closed caption MIME type provided: $mimeType"
            )
            val captionFormatBuilder = FormatBuilder()
            idGenerator.checkInitialized()
            captionFormatBuilder.id = idGenerator.formatId
            captionFormatBuilder.containerMimeType = MimeTypes.normalize("video/mp2t")
            captionFormatBuilder.sampleMimeType = MimeTypes.normalize(mimeType)
            captionFormatBuilder.selectionFlags = format.e_3
            captionFormatBuilder.language = format.d
            captionFormatBuilder.accessibilityChannel = format.I
            captionFormatBuilder.initializationData = format.q
            com.mbridge.msdk.dycreator.baseview.a_2.t(captionFormatBuilder, trackOutput)
            // Stored last, so a slot stays null if the MIME check fails for its format.
            trackOutputs[trackIndex] = trackOutput
        }
    }

    /**
     * Needs two extra arguments, max first and current second; an unparsable value becomes
     * Long.MIN_VALUE and so fails the range check. Max must be at least 1, which also keeps the
     * percentage from dividing by zero, and current must be non-negative but may exceed max.
     * Example: max 6000 and current 1500 give 25.0 percent; current 9000 gives 150.0.
     */
    fun reportProgress(kind: EventType, task: TaskType, s1: String, vararg Os: Any?) {
        if (Os.size < 2) {
            logMissingParams(kind, task, "progress parameters")
            return
        }
        val maxProgressMs = Values.toLongOrNull(Os[0]) ?: Long.MIN_VALUE
        val currentProgressMs = Values.toLongOrNull(Os[1]) ?: Long.MIN_VALUE
        if (maxProgressMs < 1 || currentProgressMs < 0) {
            logMissingParams(kind, task, "maxProgressMs, currentProgressMs")
            return
        }
        val eventLogger = (primary as ActionHolder).eventLogger as ProbeTask
        val taskContext = eventLogger.taskContext
        ContextRunner.launch(
            taskContext.scope(),
            taskContext.dispatchers.main(),
            null,
            ProgressJob(
                eventLogger,
                s1,
                null,
                maxProgressMs,
                currentProgressMs,
                currentProgressMs * 100.0f / maxProgressMs
            ),
            2
        )
    }

    /**
     * Posts one TrackerNotification to the main thread for each TrackerListener among the three
     * tracker groups and the video tracker, with a separate code per group (5, 6, 7, 8); entries
     * of other types are skipped. reportAllEvents does the same for EventListener with codes 0 to
     * 3.
     */
    fun reportAllTrackers(kind: EventType, task: TaskType) {
        logEvent(kind, task, null)
        val eventLogger = ((primary as ActionHolder).eventLogger) as ProbeTask
        eventLogger.trackers.forEach {
            if (it is TrackerListener) {
                MainThread.post(TrackerNotification(it, 5))
            }
        }
        eventLogger.extraTrackers.forEach {
            if (it is TrackerListener) {
                MainThread.post(TrackerNotification(it, 6))
            }
        }
        eventLogger.statusTrackers.forEach {
            if (it is TrackerListener) {
                MainThread.post(TrackerNotification(it, 7))
            }
        }
        val videoReporter = eventLogger.videoTracker()
        if (videoReporter is TrackerListener) {
            MainThread.post(TrackerNotification(videoReporter, 8))
        }
    }

    fun setTargetPriority(kind: EventType, task: TaskType, s1: String, vararg Os: Any?) {
        logEvent(kind, task, "target - %s", s1)
        val c = primary as ActionHolder
        val first = Os.firstOrNull()
        val priority = first?.let { Values.toIntOrNull(it) }
        val eventLogger = c.eventLogger as ProbeTask
        val taskContext = eventLogger.taskContext
        ContextRunner.launch(
            taskContext.scope(),
            taskContext.dispatchers.main(),
            null,
            TargetJob(eventLogger, s1, null, eventLogger, priority, 1),
            2
        )
    }

    /**
     * Writes scheme, a zero byte, value, a zero byte, duration and id as 8-byte big-endian longs,
     * then the raw data. Example: scheme "ab", value "c" and 3 data bytes give 2+1+1+1+8+8+3 = 24
     * bytes. writeBytes keeps only the low byte of each char, so text outside Latin-1 is not
     * preserved.
     */
    fun serializeHeader(header: EventMessage): ByteArray {
        val dos = secondary as DataOutputStream
        val bos = primary as ByteArrayOutputStream
        // The buffer is shared across calls, so it is reset first; without this the previous
        // header would precede the new one. toByteArray returns a copy, so later calls leave
        // earlier results unchanged.
        bos.reset()
        return try {
            dos.writeBytes(header.scheme)
            dos.writeByte(0)
            dos.writeBytes(header.value)
            dos.writeByte(0)
            dos.writeLong(header.duration)
            dos.writeLong(header.id)
            dos.write(header.data)
            dos.flush()
            bos.toByteArray()
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    fun setTargetDelay(kind: EventType, task: TaskType, s1: String, vararg Os: Any?) {
        logEvent(kind, task, "target - %s", s1)
        val c = primary as ActionHolder
        val first = Os.firstOrNull()
        val delay = first?.let { Values.toIntOrNull(it) }
        val eventLogger = c.eventLogger as ProbeTask
        val taskContext = eventLogger.taskContext
        ContextRunner.launch(
            taskContext.scope(),
            taskContext.dispatchers.main(),
            null,
            TargetStateJob(eventLogger, s1, null, delay, 1),
            2
        )
    }

    /**
     * Looks the enum up in the map held in `primary`; a missing key, or one mapped to null, raises
     * GeneralSecurityException naming the enum. toEnumValue is the reverse lookup through the map
     * in `secondary`.
     */
    @Throws(GeneralSecurityException::class)
    fun toProtoEnum(e1: Enum<*>): Any {
        return (primary as Map<*, *>)[e1] ?: throw GeneralSecurityException("Unable to convert proto enum: $e1")
    }

    /**
     * Builds one assignment per rollout entry, using only the first affected parameter key. The
     * parameter value comes from the config in `primary`, then from the one in `secondary`, and is
     * "" when neither has the key or neither exists. A JSON error while reading any rollout entry
     * becomes RemoteConfigException, so one malformed entry fails the whole result.
     */
    @Throws(RemoteConfigException::class)
    fun parseRolloutsState(container: ConfigContainer): RolloutsState {
        val rolloutsMetadata = container.rolloutMetadata
        val templateVersion = container.templateVersion
        val assignments = HashSet<Any>()
        var i = 0
        while (i < rolloutsMetadata.length()) {
            try {
                val rollout = rolloutsMetadata.getJSONObject(i)
                val rolloutId = rollout.getString("rolloutId")
                val affectedKeys = rollout.getJSONArray("affectedParameterKeys")
                // Extra keys are only logged; they do not stop parsing.
                if (affectedKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId,
                            affectedKeys
                        )
                    )
                }
                // optString returns "" for an empty array, so a rollout with no affected keys gets
                // parameter key "" instead of failing.
                val affectedParamKey = affectedKeys.optString(0, "")
                val active = (primary as ConfigCacheClient).current()
                var affectedParamValue: String? = if (active != null) {
                    // A key absent from this config throws JSONException, which becomes null here
                    // so the second config is consulted next.
                    try {
                        active.configs.getString(affectedParamKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    null
                }
                if (affectedParamValue == null) {
                    val defaults = (secondary as ConfigCacheClient).current()
                    var defaultValue: String? = null
                    if (defaults != null) {
                        try {
                            defaultValue = defaults.configs.getString(affectedParamKey)
                        } catch (e: JSONException) {
                        }
                    }
                    // Example: a key found only in the second config as "on" yields "on"; a key
                    // found in neither yields "".
                    affectedParamValue = defaultValue ?: ""
                }
                // Ensures RolloutAssignment is initialized.
                RolloutAssignment.initMarker
                val builder = RolloutAssignmentBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = rollout.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (affectedParamKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = affectedParamKey
                builder.parameterValue = affectedParamValue
                builder.templateVersion = templateVersion
                builder.setFlags = builder.setFlags or 1
                assignments.add(builder.build())
                i++
            } catch (e1: JSONException) {
                throw RemoteConfigException("Exception parsing rollouts metadata to create RolloutsState.", e1)
            }
        }
        return RolloutsState(assignments)
    }

    /**
     * Keeps `primary` as an insertion-ordered list of names without duplicates and `secondary` as
     * the map from each name to its list; the same list object is returned on every call for a
     * name, so callers add to it in place. Synchronized on this, like collectAssignableValues, so
     * the two methods never interleave.
     */
    @Synchronized
    fun getOrCreateList(s1: String): MutableList<Any?> {
        val stringList = primary as ArrayList<String>
        val mapList = secondary as HashMap<String, MutableList<Any?>>
        if (!stringList.contains(s1)) {
            stringList.add(s1)
        }
        var list = mapList[s1]
        if (list == null) {
            list = ArrayList()
            mapList[s1] = list
        }
        return list
    }

    /**
     * Walks names in first-registration order and collects an entry's resourceClass when its
     * dataClass is eventClass or a supertype of it and the resourceClass is listenerClass or a
     * subtype of it. The contains check drops repeats, so a class listed under two names appears
     * once, at its first position.
     */
    @Synchronized
    fun collectAssignableValues(eventClass: Class<*>, listenerClass: Class<*>): ArrayList<Any> {
        val result = ArrayList<Any>()
        val stringList = primary as ArrayList<String>
        for (s1 in stringList) {
            val entriesByName = secondary as HashMap<String, List<ClassEntry>>
            val values = entriesByName[s1] ?: continue
            for (listener in values) {
                if (listener.dataClass.isAssignableFrom(eventClass)
                    && listenerClass.isAssignableFrom(listener.resourceClass)
                    && !result.contains(listener.resourceClass)
                ) {
                    result.add(listener.resourceClass)
                }
            }
        }
        return result
    }

    @Throws(GeneralSecurityException::class)
    fun toEnumValue(o1: Any?): Enum<*> {
        return (secondary as Map<*, *>)[o1] as Enum<*>? ?: throw GeneralSecurityException("Unable to convert object enum: $o1")
    }

    /**
     * Reads a program association section: after the header the rest is treated as 4-byte entries,
     * so 12 remaining bytes give 3 entries and 14 still give 3, the trailing 2 being ignored. Each
     * entry holds a 16-bit program number, 3 skipped bits and a 13-bit PID. A reader is registered
     * once per new PID and counted in remainingPmts; a PID already present is left untouched and
     * not counted again.
     */
    override fun consume(sectionData: ParsableByteArray) {
        val extractor = secondary as TsExtractor
        val readers = extractor.readers
        val bits = primary as BitReader
        // Only program association sections with the section syntax indicator set are handled.
        if (sectionData.readUnsignedByte() == 0 && (sectionData.readUnsignedByte() and 0x80) != 0) {
            sectionData.skipBytes(6)
            val programCount = sectionData.bytesLeft() / 4
            for (m in 0 until programCount) {
                // The shared 4-byte buffer is overwritten and the reader rewound for each entry.
                sectionData.readBytes(bits.data, 0, 4)
                bits.setPosition(0)
                val programNumber = bits.readBits(16)
                bits.skipBits(3)
                if (programNumber == 0) {
                    // Network PID, not a program map.
                    bits.skipBits(13)
                } else {
                    val pid = bits.readBits(13)
                    if (readers.get(pid) == null) {
                        readers.put(pid, SectionReader(PmtReader(extractor, pid)))
                        extractor.remainingPmts++
                    }
                }
            }
            // Unless the extractor mode is 2, the reader at PID 0 is removed after one section is
            // handled, so later sections on that PID are no longer read.
            if (extractor.mode != 2) {
                readers.remove(0)
            }
        }
    }

    /**
     * Nothing is prepared here; all state this reader uses comes from the constructor.
     */
    override fun initialize(
        adjuster: TimestampAdjuster,
        output: ExtractorOutput,
        idGenerator: TrackIdGenerator
    ) {
    }

    override fun synchronizeToNativeViewHierarchy(s1: Boolean) {
        ((primary as s_2).x.c as s_2).s = s1
    }

    /**
     * Wraps the parser from the factory in `primary` in a FilteringManifestParser with the list
     * held in `secondary`; createMediaPlaylistParser wraps its parser the same way.
     */
    override fun createPlaylistParser(): ManifestParser {
        return FilteringManifestParser(
            (primary as PlaylistParserFactory).createPlaylistParser(),
            secondary as List<*>,
            false, 9
        )
    }

    /**
     * Hands the same bridge object to both `primary` and `secondary`.
     */
    override fun d(bridge: io.flutter.view.l_2) {
        (primary as s_2).j.a = bridge
        (secondary as r_2).i.a = bridge
    }

    /**
     * Platform-view calls route by id: when secondary.l(id) is non-null the call goes to
     * secondary.r, otherwise to primary.x. onTouch, dispose and clearFocus route the same way.
     */
    override fun setDirection(
        i1: Int,
        i2: Int
    ) {
        val c = secondary as r_2
        if (c.l(i1) != null) {
            c.r.setDirection(i1, i2)
        } else {
            (primary as s_2).x.setDirection(i1, i2)
        }
    }

    /**
     * Peeks at most 20000 bytes from the current position without consuming them, e.g. position
     * 1000 in a 5000-byte input gives 4000 bytes. Each pack's SCR is converted by the adjuster and
     * compared with the target; an SCR past the target ends the search, either at the offset just
     * after the previous SCR or, when none was seen, with this SCR's time and the window start.
     * After the window is used up, the last SCR time and where the last scanned pack ended are
     * reported, or NO_RESULT when no SCR was found.
     */
    override fun searchForTimestamp(input: ExtractorInput, targetTimestamp: Long): SeekResult {
        val position = input.getPosition()
        val bytesToSearch = Math.min(20000L, input.getLength() - position).toInt()
        val scratch = secondary as ParsableByteArray
        scratch.reset(bytesToSearch)
        input.peekFully(scratch.data, 0, bytesToSearch)
        var nextScrPosition = -1
        var lastScrPosition = -1
        var lastScrTime: Long = C.TIME_UNSET
        while (scratch.bytesLeft() >= 4) {
            if (Bytes.peekInt(scratch.data, scratch.position) != 442) {
                // Not at a pack start code, advance by one byte.
                scratch.skipBytes(1)
                continue
            }
            scratch.skipBytes(4)
            val scrValue = ScrReader.readScr(scratch)
            if (scrValue != C.TIME_UNSET) {
                val scrTimeUs: Long = (primary as TimestampAdjuster).adjustTsTimestamp(scrValue)
                if (scrTimeUs > targetTimestamp) {
                    return if (lastScrTime == C.TIME_UNSET) {
                        SeekResult(-1, scrTimeUs, position)
                    } else {
                        SeekResult(0, C.TIME_UNSET, position + lastScrPosition)
                    }
                }
                // Example: target 5000000 with SCR 4950000 gives 5050000 > 5000000, so the search
                // stops just after this SCR; an SCR of 4800000 lets the scan go on.
                if (scrTimeUs + 100000L > targetTimestamp) {
                    return SeekResult(0, C.TIME_UNSET, position + scratch.position)
                }

                lastScrPosition = scratch.position
                lastScrTime = scrTimeUs
            }
            val limit = scratch.limit
            // Skip to the end of the current pack.
            run skipPack@{
                if (scratch.bytesLeft() < 10) {
                    // Not enough data to read the pack header.
                    scratch.setPosition(limit)
                } else {
                    scratch.skipBytes(9)
                    // Only the low 3 bits are used, so 0 to 7 further header bytes are skipped.
                    val packHeaderBodyLength = (scratch.readUnsignedByte() and 0x07)
                    if (scratch.bytesLeft() < packHeaderBodyLength) {
                        // Not enough data to skip the pack header body.
                        scratch.setPosition(limit)
                    } else {
                        scratch.skipBytes(packHeaderBodyLength)
                        if (scratch.bytesLeft() >= 4) {
                            if (Bytes.peekInt(scratch.data, scratch.position) == 443) { // System header
                                scratch.skipBytes(4)
                                val systemHeaderLength: Int = scratch.readUnsignedShort()
                                if (scratch.bytesLeft() < systemHeaderLength) {
                                    scratch.setPosition(limit)
                                    return@skipPack
                                }
                                scratch.skipBytes(systemHeaderLength)
                            }

                            while (scratch.bytesLeft() >= 4) {
                                val packetStartCode = Bytes.peekInt(scratch.data, scratch.position)
                                // Packets are skipped while the next 4 bytes start with the 00 00
                                // 01 prefix (upper 24 bits equal 1) and are neither 442 nor 441.
                                if (packetStartCode == 442 || packetStartCode == 441 || (packetStartCode ushr 8) != 1) {
                                    break
                                }
                                scratch.skipBytes(4)
                                if (scratch.bytesLeft() < 2) { // PES_packet_length
                                    scratch.setPosition(limit)
                                    break
                                }
                                val pesPacketLength: Int = scratch.readUnsignedShort()
                                // A length running past the window is clamped to the limit, which
                                // ends the scan.
                                scratch.setPosition(Math.min(scratch.limit, scratch.position + pesPacketLength))
                            }
                        } else { // Data end
                            scratch.setPosition(limit)
                        }
                    }
                }
            }
            // Records where this pack ended; after the loop this offset is reported with the last
            // SCR.
            nextScrPosition = scratch.position
        }

        return if (lastScrTime != C.TIME_UNSET)
            SeekResult(-2, lastScrTime, position + nextScrPosition)
        else SeekResult.NO_RESULT
    }

    override fun onTouch(touch: PlatformViewTouch) {
        val listener = secondary as r_2
        if (listener.l(touch.viewId) != null) {
            listener.r.onTouch(touch)
            return
        }
        (primary as s_2).x.onTouch(touch)
    }

    /**
     * Kind 18 removes its configuration from the shared queue. Every other kind encodes the result
     * with the codec on the wrapped handler's channel and sends it through the stored
     * BinaryReply.
     */
    override fun reply(o1: Any?) {
        when (kind) {
            18 -> {
                val configQueue = secondary as ConfigurationQueue
                val queue = configQueue.queue as ConcurrentLinkedQueue<Any?>
                val config = primary as SettingsConfiguration
                // ConcurrentLinkedQueue.remove takes out at most one element equal to the config;
                // other entries stay queued.
                queue.remove(config)
                if (!(configQueue.queue as ConcurrentLinkedQueue<*>).isEmpty()) {
                    Log.e("SettingsChannel", "The queue becomes empty after removing config generation ${config.generation}")
                }
            }
            else -> (primary as BinaryReply).reply(
                (((secondary as ChannelHandler).secondary as MultiTypeHolder).third as MessageCodec).encodeMessage(o1)
            )
        }
    }

    /**
     * Texture-layer creation always goes to primary.x, without the id lookup on `secondary` used
     * by the other calls.
     */
    override fun createForTextureLayer(request: PlatformViewCreationRequest): Long {
        return (primary as s_2).x.createForTextureLayer(request)
    }

    override fun dispose(i1: Int) {
        val c = secondary as r_2
        if (c.l(i1) != null) {
            c.r.dispose(i1)
            return
        }
        (primary as s_2).x.dispose(i1)
    }

    /**
     * Platform-view-layer creation also goes only to primary.x.
     */
    override fun createForPlatformViewLayer(request: PlatformViewCreationRequest) {
        (primary as s_2).x.createForPlatformViewLayer(request)
    }

    /**
     * Returns secondary's view when it has one for the id, otherwise asks primary; on a match the
     * lookup on secondary runs twice.
     */
    override fun l(i1: Int): View? {
        val c = secondary as r_2
        if (c.l(i1) != null) {
            return c.l(i1)
        }
        return (primary as s_2).l(i1)
    }

    /**
     * An id known to `secondary` is ignored here: no offset is applied to either owner.
     */
    override fun offset(i1: Int, d1: Double, d2: Double) {
        val c = secondary as r_2
        if (c.l(i1) != null) return
        (primary as s_2).x.offset(i1, d1, d2)
    }

    /**
     * Returns false for ids held by `secondary` without asking `primary`.
     */
    override fun n(i1: Int): Boolean {
        val c = secondary as r_2
        if (c.l(i1) != null) return false
        return (primary as s_2).n(i1)
    }

    override fun createMediaPlaylistParser(
        multivariantPlaylist: MultivariantPlaylist,
        previousMediaPlaylist: MediaPlaylist?
    ): ManifestParser {
        return FilteringManifestParser(
            (primary as PlaylistParserFactory).createMediaPlaylistParser(multivariantPlaylist, previousMediaPlaylist),
            secondary as List<*>,
            false,
            9
        )
    }

    /**
     * With no backend in the slot it replies with the stored map, which is the constructor's empty
     * map until a snapshot has been taken. Otherwise only getKeyboardState is served: it stores a
     * snapshot of the first responder's pressed keys in `primary` and replies with it; other
     * methods get notImplemented, and an IllegalStateException becomes an error reply.
     */
    override fun onMethodCall(
        methodCall: MethodCall,
        result: MethodResult
    ) {
        val slot = secondary as ConfigAdapter
        if (slot.delegate as BackendHolder? == null) {
            (result as ReplyResult).success(primary as Map<*, *>?)
            return
        }
        val method = methodCall.method
        if (method != "getKeyboardState") {
            (result as ReplyResult).notImplemented()
            return
        }
        try {
            // unmodifiableMap wraps rather than copies, so later changes to the pressed keys show
            // through the stored map.
            primary = Collections.unmodifiableMap(
                (((slot.delegate as BackendHolder).primary as Array<KeyResponder>)[0] as PressedKeysResponder).pressedKeys
            )
        } catch (e: IllegalStateException) {
            (result as ReplyResult).error("error", e.message, null)
            return
        }
        (result as ReplyResult).success(primary as Map<*, *>?)
    }

    /**
     * Drops any bytes peeked by searchForTimestamp by pointing the scratch buffer at the shared
     * empty array.
     */
    override fun onSeekFinished() {
        val scratch = secondary as ParsableByteArray
        val empty = MediaUtil.EMPTY_BYTE_ARRAY
        scratch.resetWith(empty, empty.size)
    }

    /**
     * Calls p on `primary` first and then on `secondary`.
     */
    override fun p() {
        (primary as s_2)
            .p()
        (secondary as r_2)
            .p()
    }

    /**
     * Kind 23 decodes with the channel's codec and hands the handler a kind-22 wrapper around
     * this handler and the reply. Other kinds dispatch a method call on the MethodChannel in
     * `secondary`.
     */
    override fun onMessage(
        buffer: ByteBuffer,
        f1: BinaryReply
    ) {
        when (kind) {
            23 -> {
                val d1 = secondary as MultiTypeHolder
                // Decoding is inside the try, so a decode failure is logged like a handler failure
                // and answered with a null reply.
                try {
                    (primary as MessageHandler).onMessage(
                        (d1.third as MessageCodec).decodeMessage(buffer),
                        ChannelHandler(this, f1, false, 22)
                    )
                } catch (e: RuntimeException) {
                    Log.e("BasicMessageChannel#" + (d1.second as String), "Failed to handle message", e)
                    f1.reply(null)
                }
            }

            else -> {
                // Decoding happens before the try here, so a malformed call is not caught by this
                // method.
                val channel = secondary as MethodChannel
                val messagecodec = channel.codec
                val call = messagecodec.decodeMethodCall(buffer)
                // The handler gets a ReplyResult tied to this instance and the binary reply; a
                // RuntimeException from it is answered with an error envelope carrying the message
                // and the stack trace.
                try {
                    (primary as MethodCallHandler).onMethodCall(call, ReplyResult(1, this, f1))
                } catch (e: RuntimeException) {
                    Log.e("MethodChannel#" + channel.name, "Failed to handle method call", e)
                    f1.reply(messagecodec.encodeErrorEnvelope(e.message, Log.getStackTraceString(e)))
                }
            }
        }
    }

    /**
     * Only primary.x resizes; an id found on `secondary` returns at once.
     */
    override fun resize(
        request: PlatformViewResizeRequest,
        onComplete: ResizeCallback
    ) {
        val c = secondary as r_2
        if (c.l(request.viewId) != null) return
        (primary as s_2)
            .x.resize(request, onComplete)
    }

    /**
     * Creation always goes to secondary.r, with no fallback to `primary`.
     */
    override fun createPlatformView(request: PlatformViewCreationRequest) {
        (secondary as r_2)
            .r.create(request)
    }

    override fun clearFocus(i1: Int) {
        val c = secondary as r_2
        if (c.l(i1) != null) {
            c.r.clearFocus(i1)
            return
        }
        (primary as s_2).x.clearFocus(i1)
    }

    /**
     * Reports false when secondary.f is null; otherwise the answer comes from that object.
     */
    override fun isSurfaceControlEnabled(): Boolean {
        val flutterJNI = (secondary as r_2).f ?: return false
        return flutterJNI.IsSurfaceControlEnabled()
    }

    /**
     * Clamps the rectangle to the bitmap, e.g. a 100x50 bitmap with rect (-10, 5, 120, 40) gives
     * (0, 5, 100, 40), which is 100x35; an empty result returns the fallback color. The sampling
     * step is interpolated between minStep and maxStep by the area relative to sampleSize squared,
     * then rounded. Red, green, blue and, for bitmaps with alpha, alpha are averaged over the
     * samples and combined into the returned color.
     */
    fun computeDominantColor(bitmap: Bitmap, rect: Rect): Int {
        val c = primary as ColorSampling
        val rect2 = Rect(
            Math.max(0, rect.left),
            Math.max(0, rect.top),
            Math.min(bitmap.width, rect.right),
            Math.min(bitmap.height, rect.bottom)
        )
        val rect3 = if (rect2.isEmpty) null else rect2
        if (rect3 == null) {
            return c.fallbackColor
        }
        val pixels = (secondary as PixelsExtractor).readRectPixels(bitmap, rect3)
        val width = rect3.width()
        val height = rect3.height()
        val sampleSize = c.sampleSize
        val step = Debug.round(Values.lerp(c.minStep, c.maxStep, (width * height).toFloat() / (sampleSize * sampleSize)))
        val channels = if (bitmap.hasAlpha()) 4 else 3
        val sums = FloatArray(channels)
        var size = 0L
        // Sample every step-th pixel and accumulate the channel values.
        for (i in 0..pixels.size - 1 step step) {
            val pixel = pixels[i]
            sums[0] = Values.red(pixel) + sums[0]
            sums[1] = Values.green(pixel) + sums[1]
            sums[2] = Values.blue(pixel) + sums[2]
            if (channels > 3) {
                sums[3] = Values.alpha(pixel) + sums[3]
            }
            size++
        }
        val count = size.toFloat()
        val red = sums[0] / count
        val green = sums[1] / count
        val blue = sums[2] / count
        // Alpha is averaged only when four channels were summed; otherwise null goes to colorOf.
        val alphaAverage = (if (3 < channels) sums[3] else null)?.let { it / count }
        return Values.colorOf(red, green, blue, alphaAverage)
    }

    fun reportAllEvents(kind: EventType, task: TaskType) {
        logEvent(kind, task, null)
        val eventLogger = ((primary as ActionHolder).eventLogger) as ProbeTask
        eventLogger.trackers.forEach {
            if (it is EventListener)
                MainThread.post(TrackerNotification(it, 0))
        }
        eventLogger.extraTrackers.forEach {
            if (it is EventListener)
                MainThread.post(TrackerNotification(it, 1))
        }
        eventLogger.statusTrackers.forEach {
            if (it is EventListener)
                MainThread.post(TrackerNotification(it, 2))
        }
        val videoReporter = eventLogger.videoTracker()
        if (videoReporter is EventListener)
            MainThread.post(TrackerNotification(videoReporter, 3))
    }

    /**
     * Chooses the URL exactly as openUrl does and differs only in the text logged when it is
     * missing.
     */
    fun notifyOpenUrl(kind: EventType, task: TaskType, o1: Any?, vararg os: Any?) {
        val text = o1?.toString()
        val s1 = if (text != null && text.isNotEmpty() || os.isEmpty()) text else os[0]?.toString()
        if (s1 == null || s1.isBlank()) {
            logMissingParams(kind, task, "notify open url")
            return
        }
        logEvent(kind, task, "%s", s1)
        val c = primary as ActionHolder
        val sourceName = secondary as String
        val eventLogger = c.eventLogger as ProbeTask
        eventLogger.pendingAction?.cancel()
        UrlOpener.open(c.context as Context, s1, OpenUrlListener(eventLogger, sourceName))
    }

    /**
     * A missing or unparsable time becomes Long.MIN_VALUE and is rejected, as is any negative
     * value, while 0 is accepted. Example: -1 is logged as missing and no job starts; 0 launches a
     * ScheduleJob.
     */
    fun scheduleTask(kind: EventType, task: TaskType, s1: String, o1: Any?) {
        val timeMs = o1?.let { Values.toLongOrNull(it) } ?: Long.MIN_VALUE
        if (timeMs < 0) {
            logMissingParams(kind, task, "schedule time")
            return
        }
        logEvent(kind, task, "target - %s, timeMs - %s", s1, timeMs)
        val eventLogger = (primary as ActionHolder).eventLogger as ProbeTask
        val taskContext = eventLogger.taskContext
        ContextRunner.launch(
            taskContext.scope(),
            taskContext.dispatchers.main(),
            null,
            ScheduleJob(eventLogger, s1, null, timeMs),
            2
        )
    }
}
