/*
 * Gathers media and platform helpers: an abstract decoder base that checks a buffer before handing
 * it to subclasses, player and component factories, EXIF mirroring of bitmaps, stream copying,
 * keystore key creation, a picker-limit calculation and two parsers. The largest path turns a
 * tombstone protobuf into a text crash report. buildTombstoneReport walks the top-level fields and
 * passes nested thread messages to parseThreadInfo, which passes frame messages to parseFrameInfo.
 * It then formats the collected values, with truncateForLog bounding each free-text field.
 * readAllBytes depends on copyStream, and parseSessionPolicy turns a JSON string into a
 * RemoteConfig or null.
 */
package app.media.util

import ads_mobile_sdk.tf3
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.MediaCodecInfo
import android.os.Build
import android.provider.MediaStore
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.channel.Channel
import app.image.BitmapLoader
import app.versions.LibraryVersion
import binding.ChannelConfig
import camera.CameraFactory
import util.Assertions
import codec.CodecLookup
import codec.CodecQueryException
import codec.DecoderInfo
import collect.ArrayFrozenList
import collect.FrozenList
import collections.BuilderCollection
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import components.Component
import components.Dependency
import decoder.ImageSource
import exo.ExoPlayerImpl
import app.core.ActionHolder
import factory.ComponentFactory
import guards.ArgumentGuard
import io.flutter.plugins.imagepicker.q_2
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.crypto.KeyGenerator
import kotlin.math.max
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.DurationUnit
import media.DecodedImage
import formats.FormatBuilder
import media.MimeTypeHelper
import mediaplayer.MediaPlayerImpl
import player.Player
import proto.ProtoReader
import remote.RemoteConfig
import sdk.ExtensionVersion
import tombstone.FrameInfo
import tombstone.ThreadInfo
import v4.Settings

/**
 * Subclasses supply settings, priority and the actual decoding, while decode only checks the
 * buffer's shape before delegating to decodeBuffer.
 */
abstract class MediaUtils {
    abstract fun getSettings(): Settings
    abstract fun getPriority(): Int?
    abstract fun decodeBuffer(source: ImageSource, buffer: ByteBuffer): DecodedImage
    /**
     * Requires source.buffer to be non-null (the !! throws otherwise), positioned at 0 and backed
     * by an array that starts at offset 0. This lets decodeBuffer treat index 0 of the backing
     * array as the first data byte. A failed check surfaces from Assertions.checkArgument before
     * decodeBuffer runs.
     */
    fun decode(source: ImageSource): DecodedImage {
        val buffer: ByteBuffer = source.buffer!!
        Assertions.checkArgument(
            buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0
        )
        return decodeBuffer(source, buffer)
    }

    /**
     * The disclosure flag reads false whenever the key was never written, so a fresh install
     * counts as not accepted.
     */
    companion object {
        /** Whether the user has accepted the data collection disclosure. */
        @JvmStatic
        fun isDisclosureAccepted(context: Context): Boolean =
            context.getSharedPreferences("whale_privacy", Context.MODE_PRIVATE)
                .getBoolean("data_collection_disclosure_accepted_v2", false)
    }
}

/**
 * Wraps the receiver config, the context and the loader in a new Channel, and a null context is
 * passed through as given.
 */
fun ChannelConfig.createRepositoryBinding(
    context: Context?,
    repository: BitmapLoader
): Channel {
    return Channel(context, repository, this)
}

/**
 * Only the exact string "exo" selects ExoPlayerImpl. Null, any other value or a different letter
 * case falls back to MediaPlayerImpl, and each branch logs which one was built.
 */
fun createPlayer(context: Context, playerType: String?): Player {
    if (playerType == "exo") {
        CoroutineIntrinsics.log("PlayerFactory", false, "Create player (ExoPlayerImpl)")
        return ExoPlayerImpl(context)
    } else {
        CoroutineIntrinsics.log("PlayerFactory", false, "Create player (MediaPlayerImpl)")
        return MediaPlayerImpl(context)
    }
}

/**
 * Formats length elements starting at offset as "[a, b]", sizing the builder for about three
 * characters per element plus the brackets. An element that is the collection itself prints as
 * "(this Collection)" instead of its own string form. Example: offset 1, length 2 over [x, y, z]
 * gives "[y, z]", and length 0 gives "[]".
 */
fun arrayToString(a: Array<Any?>, offset: Int, length: Int, self: BuilderCollection<*>): String {
    val b = StringBuilder(2 + 3 * length)
    b.append('[')
    for (i in 0..<length) {
        if (i > 0) {
            b.append(", ")
        }
        val element = a.get(offset + i)
        if (element === self) b.append("(this Collection)")
        else b.append(element)
    }
    b.append(']')
    return b.toString()
}

/**
 * Null input returns null. Only the four mirror orientations build a new bitmap, while normal and
 * the three rotation values return src as is.
 */
fun applyExifOrientation(src: Bitmap?, exifOrientation: Int): Bitmap? {
    if (src == null) {
        return src
    }
    val matrix: Matrix
    val w: Int
    val h: Int
    when (exifOrientation) {
        ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270 -> {}
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL, ExifInterface.ORIENTATION_FLIP_VERTICAL, ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_TRANSVERSE -> {
            w = src.width
            h = src.height
            matrix = Matrix()
            // Horizontal flip and transverse mirror left-right about the centre, and vertical flip
            // and transpose mirror top-bottom. Example: w=100, h=50 scales x by -1 around (50,
            // 25), so column x lands at 100 - x.
            if (exifOrientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL || exifOrientation == ExifInterface.ORIENTATION_TRANSVERSE) {
                matrix.setScale(-1f, 1f, w / 2f, h / 2f)
            } else {
                matrix.setScale(1f, -1f, w / 2f, h / 2f)
            }
            // createBitmap can return the very same instance, and the identity check stops that
            // returned bitmap from being recycled.
            val result = Bitmap.createBitmap(src, 0, 0, w, h, matrix, true)
            if (result !== src) {
                src.recycle()
            }
            return result
        }
        else -> androidx.core.content.a_2.B(exifOrientation, "Unknown EXIF orientation: ", "ImageUtils")
    }
    return src
}

/**
 * Throws ClassCastException with the class's simple name when value is not an instance, which
 * includes null. Nothing is returned, so callers use it only as a check.
 */
fun KClass<*>.castValue(value: Any?) {
    if (!this.isInstance(value)) {
        throw ClassCastException("Value cannot be cast to " + simpleName)
    }
}

/**
 * Accepts only 0..255, because shifting right by 8 leaves zero just for those values; 256 or any
 * negative fails, since the arithmetic shift keeps negatives nonzero. For 200 the result is the
 * byte -56, because toByte keeps the low eight bits.
 */
internal val Long.byteExact: Byte
    get() {
        ArgumentGuard.checkArgument(
            this, this shr 8 == 0L, "out of range: %s"
        )
        return this.toInt().toByte()
    }

/**
 * Newlines and carriage returns become spaces before the length is measured, so the result stays
 * on one line and may reach maxLen + 1 characters with the ellipsis. Example: maxLen 5 and
 * "ab\ncdefg" give "ab cd…".
 */
internal fun truncateForLog(maxLen: Int, s: String): String {
    val sq = s.replace('\n', ' ').replace('\r', ' ')
    if (sq.length <= maxLen) return sq
    return sq.substring(0, maxLen) + "…"
}

/**
 * Reads until read returns -1, writing each chunk and summing the sizes, and closes neither
 * stream. Example: 10000 bytes with an 8192-byte buffer take two writes and return 10000.
 */
fun InputStream.copyStream(output: OutputStream): Long {
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    var bytes: Int = this.read(buffer)
    var count: Long = 0
    while (bytes >= 0) {
        output.write(buffer, 0, bytes)
        count += bytes.toLong()
        bytes = this.read(buffer)
    }
    return count
}

/**
 * The factory holds one fixed LibraryVersion built from the two strings, and the component
 * declares no dependencies.
 */
fun createRegistration(
    libraryName: String,
    libraryVersion: String
): Component<LibraryVersion?> {
    val library: LibraryVersion? =
        LibraryVersion(libraryName, libraryVersion)
    val builder = Component.builder<LibraryVersion?>(
        LibraryVersion::class.java
    )
    builder.type = 1
    builder.factory = ComponentFactory(library)
    return builder.build()
}

/**
 * Returns 2 when a decoder lists a performance point that covers twoHdMainReference. It returns 1
 * when the first decoder listing any points has none covering it. It returns 0 when no decoder
 * lists points, when the mime type is null, or when lookup throws CodecQueryException.
 */
fun getPerformancePointLevel(allowHdr: Boolean): Int {
    try {
        val formatBuilder = FormatBuilder()
        formatBuilder.sampleMimeType = MimeTypeHelper.normalize("video/avc")
        val videoFormat = io.bidmachine.media3.common.b_2(formatBuilder)
        val sampleMimeType: String? = videoFormat.n
        if (sampleMimeType != null) {
            val codecs: List<*> =
                CodecLookup.getDecoderInfos(sampleMimeType, allowHdr, false)
            val alternativeHdrVideoFormat: String? =
                CodecLookup.getAlternativeMimeType(videoFormat)
            val alternativeCodecs: List<*>
            if (alternativeHdrVideoFormat == null) {
                alternativeCodecs = ArrayFrozenList.EMPTY
            } else {
                alternativeCodecs = CodecLookup.getDecoderInfos(alternativeHdrVideoFormat, allowHdr, false)
            }
            // Primary decoders come before the alternative ones, so the first decoder with a
            // non-empty point list decides the result and later ones are never examined.
            val builder = FrozenList.builder<Any?>()
            builder.addAll(codecs)
            builder.addAll(alternativeCodecs)
            val decoderInfos: List<*> = builder.build()
            for (k in decoderInfos.indices) {
                val decoderInfo = decoderInfos.get(k) as DecoderInfo
                val codecCapabilities: MediaCodecInfo.CodecCapabilities? = decoderInfo.capabilities
                if (codecCapabilities == null
                    || codecCapabilities.videoCapabilities == null
                ) {
                    continue
                }
                val supportedPerformancePoints: MutableList<MediaCodecInfo.VideoCapabilities.PerformancePoint>? =
                    codecCapabilities.videoCapabilities.supportedPerformancePoints
                // Decoders lacking capabilities, video capabilities or any performance points are
                // skipped rather than ending the search.
                if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
                    androidx.media3.exoplayer.audio.j.j()
                    val twoHdMainReference: MediaCodecInfo.VideoCapabilities.PerformancePoint =
                        androidx.media3.exoplayer.audio.j.e()
                    for (index in supportedPerformancePoints.indices) {
                        if (supportedPerformancePoints.get(index).covers(twoHdMainReference)) {
                            return 2
                        }
                    }
                    return 1
                }
            }
        }
    } catch (e: CodecQueryException) {
    }
    return 0
}

/**
 * Differs from createRegistration by requiring a Context dependency and by building the factory
 * from d_2 with the library name and camera factory.
 */
fun createCameraRegistration(
    libraryName: String,
    cameraFactory: CameraFactory
): Component<LibraryVersion?> {
    val builder = Component.builder<LibraryVersion?>(LibraryVersion::class.java)
    builder.type = 1
    builder.add(Dependency.required<Context?>(Context::class.java))
    builder.factory = androidx.camera.camera2.interop.d_2(19, libraryName, cameraFactory)
    return builder.build()
}

/**
 * Creates a 256-bit AES key under keyAlias in the Android keystore, restricted to encrypt and
 * decrypt in GCM mode without padding. The key stays in the keystore and nothing is returned, and
 * provider or parameter failures propagate as declared.
 */
@Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
fun generateAesKey(keyAlias: String) {
    val keyGenParameterSpec: KeyGenParameterSpec =
        KeyGenParameterSpec.Builder(
            keyAlias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setKeySize(256)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()

    val keyGenerator: KeyGenerator = KeyGenerator.getInstance(
        KeyProperties.KEY_ALGORITHM_AES,
        "AndroidKeyStore"
    )
    keyGenerator.init(keyGenParameterSpec)
    keyGenerator.generateKey()
}

/**
 * Reads the platform limit on API 33 and up, or on API 30 to 32 with extension version 2 or
 * higher, and otherwise treats the limit as Int.MAX_VALUE. An override wins only when strictly
 * smaller. Example: a limit of 100 with override 5 gives 5, with override 500 gives 100, and with
 * null gives 100.
 */
fun getMaxPickImages(pickOptions: q_2): Int {
    val overridingImagePickerLimit: Long? = pickOptions.c
    val maxPickImages: Int
    if (Build.VERSION.SDK_INT >= 33
        || (Build.VERSION.SDK_INT >= 30 && ExtensionVersion.current() >= 2)
    ) {
        maxPickImages = MediaStore.getPickImagesMaxLimit()
    } else {
        maxPickImages = Int.Companion.MAX_VALUE
    }

    if (overridingImagePickerLimit != null && overridingImagePickerLimit < maxPickImages) {
        return Math.toIntExact(overridingImagePickerLimit)
    }
    return maxPickImages
}

/**
 * Builds a crash report from the tombstone's protobuf body, or null if it holds neither signal
 * info nor threads. The crashing thread is matched against the top-level crash tid; if that thread
 * isn't among the entries, the report still carries signal, cause and process.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod", "ComplexCondition", "NestedBlockDepth")
fun buildTombstoneReport(body: ProtoReader, processName: String): String? {
    // Accumulators live outside the try, so whatever was decoded before an IllegalStateException
    // is still formatted.
    val causes = mutableListOf<String>()
    val threadRecords = mutableListOf<ThreadInfo>()
    // Stays -1 when no crash tid arrives, so then only a thread whose tid is also -1 can match.
    var crashTid = -1L
    var signalDescription = ""
    var codeDescription = ""
    var faultAddress: Long? = null
    var processNameFromTombstone = ""
    var abortMsg = ""
    var truncated = false


    try {
        // Appends every string in field 1 of a cause message, in order, and skips other fields by
        // wire type.
        fun parseCode(body: ProtoReader) {
            while (body.hasNext()){
                val (fieldNumber, wireType) = body.next()
                when {
                    fieldNumber == 1 && wireType == 2 ->
                        causes.add(body.readString())
                    else -> body.skip(wireType)
                }
            }
        }
        // Uses protobuf wire types 0 (varint) and 2 (length-delimited). Empty names fall back to
        // "signal N" or "code N"; for example, signal 11 without a name gives "signal 11". The
        // fault address is kept only when field 8 is nonzero, so an earlier address survives a
        // later signal message without one.
        fun parseSignalInfo(body: ProtoReader) {
            var signal = 0L
            var signalName = ""
            var code = 0L
            var codeName = ""
            var hasFaultAddress = false
            var address = 0L
            while (body.hasNext()) {
                val (fieldNumber, wireType) = body.next()
                when {
                    fieldNumber == 1 && wireType == 0 -> signal = body.readLong()
                    fieldNumber == 2 && wireType == 2 -> signalName = body.readString()
                    fieldNumber == 3 && wireType == 0 -> code = body.readLong()
                    fieldNumber == 4 && wireType == 2 -> codeName = body.readString()
                    fieldNumber == 8 && wireType == 0 -> hasFaultAddress = body.readLong() != 0L
                    fieldNumber == 9 && wireType == 0 -> address = body.readLong()
                    else -> body.skip(wireType)
                }
            }
            signalDescription = signalName.ifEmpty { "signal $signal" }
            codeDescription = codeName.ifEmpty { "code ${code.toInt()}" }
            if (hasFaultAddress) faultAddress = address
        }
        // Pairs the thread from field 2 with the entry key from field 1, or -1 if absent. Repeated
        // fields keep the last value, and the thread is null when field 2 is missing.
        fun parseThread(body: ProtoReader): Pair<ThreadInfo?, Long> {
            var hasTid = -1L
            var thread: ThreadInfo? = null
            while (body.hasNext()) {
                val (fieldNumber, wireType) = body.next()
                when {
                    fieldNumber == 1 && wireType == 0 -> hasTid = body.readLong()
                    fieldNumber == 2 && wireType == 2 -> thread = parseThreadInfo(body.readMessage())
                    else -> body.skip(wireType)
                }
            }
            return thread to hasTid
        }
        // Unknown fields are skipped by wire type rather than failing, and each nested message is
        // read as a sub-reader for its parser.
        while (body.hasNext()) {
            val (fieldNumber, wireType) = body.next()
            when {
                fieldNumber == 6 && wireType == 0 -> crashTid = body.readLong()

                fieldNumber == 9 && wireType == 2 -> {
                    // Only the first process name is kept.
                    val name = body.readString()
                    if (processNameFromTombstone.isEmpty()) processNameFromTombstone = name
                }

                fieldNumber == 10 && wireType == 2 -> parseSignalInfo(body.readMessage())

                fieldNumber == 14 && wireType == 2 -> abortMsg = body.readString()

                fieldNumber == 15 && wireType == 2 -> parseCode(body.readMessage())

                fieldNumber == 16 && wireType == 2 ->{
                    // Example: a thread with tid -1 under key 42 is rebuilt with tid 42, while a
                    // thread already carrying tid 7 keeps 7.
                    val (thread, tid) = parseThread(body.readMessage())
                    if (thread != null) {
                        threadRecords.add(
                            // Use the entry's key only when the thread itself carries no tid.
                            if (thread.tid >= 0 || tid < 0) thread else ThreadInfo(tid, thread.name, thread.frames)
                        )
                    }
                }
                else -> body.skip(wireType)
            }
        }
    } catch (e: IllegalStateException) {
        // Truncated or corrupt tombstone: the fields decoded so far are still reported.
        truncated = true
    }

    // A report needs a parsed signal message or at least one thread, so causes or an abort message
    // alone yield null. An empty signal message still yields "signal 0".
    if (signalDescription.isEmpty() && threadRecords.isEmpty()) return null
    // Example: given "app", the tombstone name "app" gives "main" and "app:bg" gives ":bg",
    // keeping the colon. Any other name, or an empty given name, keeps the text after the last
    // slash, so "/system/bin/foo" gives "foo".
    val processNameForTombstone = if (processName.isNotEmpty() && processNameFromTombstone == processName) {
        "main"
    } else if (processName.isNotEmpty()){
        if (processNameFromTombstone.startsWith("$processName:")) {
            processNameFromTombstone.substring(processName.length)
        } else {
            processNameFromTombstone.substringAfterLast('/', processNameFromTombstone)
        }
    } else {
        processNameFromTombstone.substringAfterLast('/', processNameFromTombstone)
    }
    // Every line ends with a newline, and the final trim removes the last one.
    return buildString {

        append("native-crash-v1\n")
        if (processNameForTombstone.isNotEmpty()) {
            append("process: ")
            append(truncateForLog(200, processNameForTombstone))
            append('\n')
        }
        if (signalDescription.isNotEmpty()) {
            append("signal: ").append(signalDescription).append(" (").append(codeDescription)
            append(')')
            faultAddress?.let { append(" fault_addr=0x").append(java.lang.Long.toHexString(it)) }
            append('\n')
        }
        // At most three causes are written, each cut to 200 characters.
        for (cause in causes.take(3)) {
            append("cause: ").append(truncateForLog(200, cause))
            append('\n')
        }
        if (abortMsg.isNotEmpty()) {
            append("abort: ").append(truncateForLog(300, abortMsg))
            append('\n')
        }
        // The first matching thread wins, and later threads with the same tid are ignored.
        val crashingThread = threadRecords.firstOrNull { it.tid ==  crashTid }

        if (crashingThread == null) {
            append("thread: crashing thread not in tombstone\n")
        } else {
            val frames = crashingThread.frames
            append("thread: ").append(truncateForLog(64, crashingThread.name)).append('\n')
            // Writes up to 32 frames with the index padded to two characters, e.g. "# 3 pc 0x1a2b
            // run (lib.so+16)", followed by a count of the omitted frames. An empty function
            // prints "?", and the offset appears only with a file and when nonzero.
            for ((index, frame) in frames.take(32).withIndex()) {
                append('#').append(index.toString().padStart(2)).append(" pc 0x").append(java.lang.Long.toHexString(frame.pc))
                append(' ').append(frame.function.ifEmpty { "?" })
                if (frame.file.isNotEmpty()) {
                    append(" (").append(truncateForLog(200, frame.file))
                    if (frame.offset != 0L) append('+').append(frame.offset)
                    append(')')
                }
                append('\n')
            }
            if (frames.size > 32) {
                append("... ").append(frames.size - 32).append(" more frames\n")
            }
        }
        if (truncated) {
            append("(tombstone truncated)\n")
        }
    }.trim()
}

// Enabled, non-exempt configs need max_seconds in 3600..604800; all others need 0.
fun parseSessionPolicy(raw: String): RemoteConfig? {
    // The return null lines inside the lambda exit parseSessionPolicy directly. runCatching turns any
    // thrown parse error into null as well.
    return runCatching {
        val json = com.bumptech.glide.c_2.r(raw)
        // Any JSON value other than an object, such as an array or a bare number, gives null.
        if (json !is JsonObject) return null

        val vField = json["v"]
        val enabledField = json["enabled"]
        val exemptField = json["exempt"]
        val maxSecondsField = json["max_seconds"]

        // v must be a JSON number whose text is exactly "1", so 1.0 or the string "1" fail.
        // max_seconds must be an unsigned integer without a leading zero or exponent, so 3600.0,
        // -1 and 1e3 fail.
        if (vField == null || vField !is JsonPrimitive || !vField.isNumber || vField.asString != "1" ||
            enabledField == null || enabledField !is JsonPrimitive || !enabledField.isBoolean ||
            exemptField == null || exemptField !is JsonPrimitive || !exemptField.isBoolean ||
            maxSecondsField == null || maxSecondsField !is JsonPrimitive || !maxSecondsField.isNumber ||
            !Pattern.compile("0|[1-9][0-9]*").matcher(maxSecondsField.asString).matches()) {
            return null
        }
        val enabled = enabledField.asBoolean
        val exempt = exemptField.asBoolean
        val maxSeconds = maxSecondsField.asLong
        // Example: enabled with exempt false and 7200 passes, disabled with 60 fails, and enabled
        // with exempt true and 0 passes.
        if (enabled && !exempt) {
            if (maxSeconds !in 3600L..604800L) return null
        } else if (maxSeconds != 0L) return null

        RemoteConfig(enabled, exempt, maxSeconds)
    }.getOrNull()
}

/**
 * tid stays -1 when field 1 is missing, which is what lets buildTombstoneReport substitute the
 * entry key. Frames keep field order, and a repeated name keeps the last value.
 */
internal fun parseThreadInfo(body: ProtoReader): ThreadInfo {
    var tid = -1L
    var name = ""
    val frames = mutableListOf<FrameInfo>()
    while (body.hasNext()) {
        val (fieldNumber, wireType) = body.next()
        when {
            fieldNumber == 1 && wireType == 0 -> tid = body.readLong()
            fieldNumber == 2 && wireType == 2 -> name = body.readString()
            fieldNumber == 4 && wireType == 2 ->
                frames.add(parseFrameInfo(body.readMessage()))
            else -> body.skip(wireType)
        }
    }
    return ThreadInfo(tid, name, frames)
}

/**
 * The function keeps only the text after its last slash, so "a/b/run" becomes "run". Missing
 * fields default to 0 or "".
 */
internal fun parseFrameInfo(body: ProtoReader): FrameInfo {
    var pc = 0L
    var file = ""
    var function = ""
    var offset = 0L
    while (body.hasNext()) {
        val (fieldNumber, wireType) = body.next()
        when {
            fieldNumber == 1 && wireType == 0 -> pc = body.readLong()
            fieldNumber == 4 && wireType == 2 -> file = body.readString()
            fieldNumber == 5 && wireType == 0 -> offset = body.readLong()
            fieldNumber == 6 && wireType == 2 ->
                function = body.readString().substringAfterLast('/')
            else -> body.skip(wireType)
        }
    }
    return FrameInfo(file, function, pc, offset)
}

/**
 * The initial capacity is the larger of 8192 and available(), which serves only as a size hint.
 * Copying runs to end of stream without closing it.
 */
internal fun InputStream.readAllBytes(): ByteArray {
    val out = ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, this.available()))
    this.copyStream(out)
    return out.toByteArray()
}

/**
 * Nulls indices from fromIndex up to but excluding toIndex, so equal bounds change nothing, and
 * out-of-range bounds throw ArrayIndexOutOfBoundsException.
 */
internal fun Array<Any?>.clearRange(fromIndex: Int, toIndex: Int) {
    for (i in fromIndex..<toIndex) {
        this[i] = null
    }
}

/**
 * Only null or "" give true, so a whitespace string counts as non-empty.
 */
fun String?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty()
}

/**
 * Core and maximum size are both nThreads, so the pool never grows beyond that. The unbounded
 * queue holds extra tasks instead of rejecting them. The keep-alive is cut to whole seconds, so a
 * 1.5-second value becomes 1.
 */
fun createThreadPoolExecutor(
    nThreads: Int,
    keepAliveTime: Duration,
    threadNamePrefix: String
): ActionHolder {
    val threadFactory = tf3(threadNamePrefix)
    val executor = ThreadPoolExecutor(
        nThreads,
        nThreads,
        keepAliveTime.toLong(DurationUnit.SECONDS),
        TimeUnit.SECONDS,
        LinkedBlockingQueue<Runnable>(),
        threadFactory
    )
    return ActionHolder(executor, threadFactory, false, 7)
}
