/*
 * Holds one shared object of unrelated media helpers, along with publicly writable settings such
 * as the thread pool, cache store and the retry, connection, redirect and playlist limits. The
 * heavier paths are parsers. One reads delivery statistics from JSON. Two read VAST documents,
 * where parseVastString encodes the text and hands the stream to parseVast. One turns a text
 * keyset into a validated holder. selectPlaybackSource turns candidate objects into URLs and
 * chooses between a single m3u8 stream and a preload list. The other functions are small
 * conversions for lists, optionals, suppliers, strings, readers, executors, display capabilities
 * and threads.
 */
package app.media

import action.ActionCallback
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Looper
import android.text.TextUtils
import android.util.Xml
import android.webkit.MimeTypeMap
import builders.BuilderList
import cache.CacheStore
import collections.CollectionUtils
import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import dispatch.DispatchingCallback
import enums.EnumEntryList
import app.icons.Icons
import keyset.KeysetHolder
import keyset.KeysetTextReader
import keysetproto.KeysetData
import lines.LineSequence
import logging.ErrorLogger
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import report.ReportAction
import sequences.OnceSequence
import sequences.SequenceOps
import source.BufferSource
import source.DeliveryType
import source.FileSource
import source.SourceLambdas
import stats.DeliveryStats
import app.ads2.StringHelpers
import suppliers.CachingSupplier
import suppliers.SerializableCachingSupplier
import suppliers.ValueSupplier
import textutil.TextChecks
import vast.VastDocument
import vast.XmlUtils
import worker.SuspendingWorker
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.Reader
import java.io.Serializable
import java.io.StringWriter
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.Optional
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

object MediaUtils {

    var executor: ThreadPoolExecutor? = null
    var maxRetries: Int = 50
    var maxConnections: Int = 10
    var maxRedirects: Int = 10
    var maxPlaylistItems: Int = 10
    var cacheStore: CacheStore? = null
    var cacheEnabled: Boolean = false
    var logLevel: Int = 1
    var bufferSize: Int = 8192
    var debugEnabled: Boolean = false
    var preloadEnabled: Boolean = true

    /**
     * Reads the six keys ver, scn, fst, lst, csd and lsd. A missing key, a wrong value type, or a
     * version string that parseVersion maps to null all end in the catch, so the caller gets null
     * rather than an exception.
     */
    fun parseDeliveryStats(jsonObject: JSONObject): DeliveryStats? {
        return try {
            val versionStr = jsonObject.getString("ver")
            val ver = DispatchingCallback.parseVersion(versionStr)
                ?: throw IllegalArgumentException("Required value was null.")
            val scn = jsonObject.getInt("scn")
            val fst = jsonObject.getLong("fst")
            val lst = jsonObject.getLong("lst")
            val csd = jsonObject.getLong("csd")
            val lsd = jsonObject.getLong("lsd")
            DeliveryStats(ver, scn, fst, lst, csd, lsd)
        } catch (e: Throwable) {
            null
        }
    }

    fun randomRangeMessage(start: Number, end: Number): String {
        return "Random range is empty: [$start, $end)."
    }

    /**
     * The argument must really be a BuilderList, or the cast throws. The list is checked and then
     * flagged read-only in place. An empty result is swapped for the shared BuilderList.EMPTY, so
     * callers must not rely on getting back the same instance.
     */
    fun buildImmutableList(builder: List<*>): BuilderList {
        val list = builder as BuilderList
        list.checkIsMutable()
        list.isReadOnly = true
        return if (list.length > 0) list else BuilderList.EMPTY
    }

    /**
     * A null argument is skipped. Only IOException from close is swallowed, and any other
     * exception still reaches the caller.
     */
    fun closeQuietly(closeable: ReportAction?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                // ignore
            }
        }
    }

    /**
     * Maps quarter turns to an index, for example 180 gives 2. Any other value, including 360 or
     * -90, throws.
     */
    fun rotationToQuadrant(rotation: Int): Int {
        return when (rotation) {
            0 -> 0
            90 -> 1
            180 -> 2
            270 -> 3
            else -> throw IllegalArgumentException(
                StringHelpers.concatInt(rotation, "Invalid rotation: ")
            )
        }
    }

    fun newListBuilder(): BuilderList {
        return BuilderList(10)
    }

    fun isHdrSupported(context: Context): Boolean {
        // Looks up the display service by its string name and asks for display id 0; a missing
        // service or display leads to false.
        val displayManager = context.getSystemService("display") as DisplayManager?
        val display = displayManager?.getDisplay(0)

        // Returns true only when the display reports HDR and its capabilities list the type value
        // 1. Other HDR types alone give false.
        if (display != null && display.isHdr) {
            val hdrCapabilities = display.hdrCapabilities
            val types = hdrCapabilities.supportedHdrTypes

            for (type in types) {
                if (type == 1) {
                    return true
                }
            }
        }

        return false
    }

    fun enumEntries(entries: Array<Enum<*>>): EnumEntryList {
        return EnumEntryList(entries)
    }

    fun forEachLine(reader: BufferedReader, action: ActionCallback) {
        // use closes the reader when the loop ends or when action throws. Lines reach action in
        // file order.
        reader.use {
            for (line in OnceSequence(LineSequence(reader, 0))) {
                action.invoke(line)
            }
        }
    }

    /**
     * Returns null for a null or empty id, an id with no entry in Icons.icons, a blank mapped
     * path, or any exception during lookup. Only a non-blank path becomes a FileSource.
     */
    fun findMapping(contentId: String?): FileSource? {
        return try {
            val mode = Icons.loadMode
            val icons = Icons.icons
            val path = if (contentId != null && contentId.length > 0) {
                icons[contentId] as String?
            } else {
                null
            }
            if (path != null) {
                val cleaned = if (TextChecks.isBlank(path)) null else path
                if (cleaned != null) FileSource(cleaned) else null
            } else null
        } catch (e: Throwable) {
            null
        }
    }

    fun selectPlaybackSource(candidates: List<*>): BufferSource? {
        // Each candidate is mapped to a URL and then filtered. If nothing survives, the function
        // returns null before any extension check.
        val flattened = SequenceOps.filter(
            SequenceOps.map(CollectionUtils.asSequence(candidates), SourceLambdas.MAP_TO_URL),
            SourceLambdas.FILTER_URL
        )
        val urls = SequenceOps.toList(flattened)
        if (urls.isEmpty()) return null

        // Picks the first URL whose extension equals m3u8 ignoring case. A null extension or an
        // exception from MimeTypeMap counts as no match.
        val m3u8Url = urls.firstOrNull { url ->
            val str = url as String
            try {
                val ext = MimeTypeMap.getFileExtensionFromUrl(str)
                ext?.equals("m3u8", ignoreCase = true)
                    ?: (ext === "m3u8" ||
                            (ext != null && ext.length == "m3u8".length &&
                                    ext.indices.all {
                                        DispatchingCallback.charsEqual(ext[it], "m3u8"[it], true)
                                    }))
            } catch (t: Throwable) {
                false
            }
        }
        val str = m3u8Url as String?

        return if (str != null) {
            BufferSource(singletonListOf(str), DeliveryType.STREAM)
        } else {
            BufferSource(urls, DeliveryType.PRELOAD)
        }
    }

    fun getOrElse(optional: Optional<Any?>, value: Any?): Any? {
        // Optional cannot hold null, so the fallback is returned only when the optional is empty.
        return if (optional.isPresent) optional.get() else value
    }

    fun getOrNull(optional: Optional<Any?>): Any? {
        return optional.orElse(null)
    }

    fun <T> singletonListOf(element: T): List<T> {
        // The returned list is immutable and has a fixed size of one.
        return Collections.singletonList(element)
    }

    /**
     * The checks run in order, so an existing CachingSupplier or SerializableCachingSupplier is
     * returned unchanged and never wrapped twice. Other Serializable suppliers get the
     * serializable wrapper, and everything else gets a plain CachingSupplier.
     */
    fun toSerializableWrapper(value: ValueSupplier): ValueSupplier {
        return if (value is CachingSupplier) {
            value
        } else if (value is SerializableCachingSupplier) {
            value
        } else if (value is Serializable) {
            SerializableCachingSupplier(value)
        } else {
            CachingSupplier(value)
        }
    }

    /**
     * first must be as long as second or one character longer. "ace" and "bd" give "abcde", and
     * "ab" and "cd" give "acbd". "a" and "bc" throw.
     */
    fun interleave(first: String, second: String): String {
        val lengthDiff = first.length - second.length
        if (lengthDiff < 0 || lengthDiff > 1) {
            throw IllegalArgumentException("Invalid input received")
        }
        val sb = StringBuilder(first.length + second.length)
        for (i in first.indices) {
            sb.append(first[i])
            if (second.length > i) {
                sb.append(second[i])
            }
        }
        return sb.toString()
    }

    /**
     * The text is encoded with the reader's own charset, read and re-serialized to bytes. It is
     * then parsed into KeysetData and validated before being wrapped. Protobuf parse failures and
     * IO failures both surface as GeneralSecurityException with a fixed message.
     */
    fun readKeysetHandle(contents: String): KeysetHolder {
        try {
            val cleartextKeysetHandle = KeysetTextReader(
                ByteArrayInputStream(contents.toByteArray(KeysetTextReader.CHARSET))
            )
            val keysetData = try {
                cleartextKeysetHandle.read().toBytes()
            } catch (e: InvalidProtocolBufferException) {
                throw GeneralSecurityException("invalid keyset")
            }
            try {
                val keyset = KeysetData.parseFrom(
                    keysetData,
                    com.google.crypto.tink.shaded.protobuf.t_2.a()
                )
                KeysetHolder.validate(keyset)
                return KeysetHolder.create(keyset)
            } catch (e: InvalidProtocolBufferException) {
                throw GeneralSecurityException("invalid keyset")
            }
        } catch (e: IOException) {
            throw GeneralSecurityException("Parse keyset failed")
        }
    }

    /**
     * A null stream or a stream with no events throws a bare Exception. Namespace processing is
     * off, so tag names are matched exactly as written, prefix included.
     */
    fun parseVast(input: InputStream?): VastDocument? {
        if (input == null) throw Exception()

        val parser = Xml.newPullParser()
        parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false)
        parser.setInput(input, null)

        var event: Int = parser.next()
        if (event == XmlPullParser.END_DOCUMENT) throw Exception()
        // Scanning stops at the first end tag. VAST must therefore start before any element
        // closes, or the result is null. The returned document is built with the parser positioned
        // on the VAST start tag.
        while (event != XmlPullParser.END_TAG && event != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                if (XmlUtils.nameEquals(parser.name, "VAST")) {
                    return VastDocument(parser, 0)
                }
            }
            event = parser.next()
        }

        return null
    }

    /**
     * Null or empty text throws. The text is encoded with the platform default charset before
     * parsing.
     */
    fun parseVastString(xmlString: String?): VastDocument? {
        if (TextUtils.isEmpty(xmlString)) {
            throw Exception()
        }

        val byteArrayInputStream = try {
            ByteArrayInputStream(
                xmlString.toString().toByteArray(Charset.defaultCharset())
            )
        } catch (e: Exception) {
            ErrorLogger.instance.log("VastXmlParser", e)
            throw Exception()
        }

        var result: VastDocument? = null

        // Any failure inside parseVast is logged under VastXmlParser and rethrown as a bare
        // Exception. The finally block closes the stream, and a close failure is only logged. A
        // document with no VAST tag still returns null.
        try {
            result = parseVast(byteArrayInputStream)
        } catch (e: Exception) {
            ErrorLogger.instance.log("VastXmlParser", e)
            throw Exception()
        } finally {
            try {
                byteArrayInputStream.close()
            } catch (e: Exception) {
                ErrorLogger.instance.log("VastXmlParser", e)
            }
        }

        return result
    }

    fun hasRequestBody(method: String): Boolean {
        // The comparison is case-sensitive, so "get" counts as having a body. Every method other
        // than GET and HEAD does.
        return (method != "GET") && (method != "HEAD")
    }

    /**
     * Copies in chunks of up to 8192 chars until read returns -1. The reader is left open for the
     * caller to close.
     */
    fun readFully(reader: Reader): String {
        val writer = StringWriter()
        val buffer = CharArray(8192)
        var charsRead: Int
        while (true) {
            charsRead = reader.read(buffer)
            if (charsRead < 0) break
            writer.write(buffer, 0, charsRead)
        }
        return writer.toString()
    }

    fun wrapListenerExecutor(executor: Executor, listener: AbstractFuture<*>): Executor {
        // The direct executor is returned as is. Any other executor is wrapped in a
        // SuspendingWorker tied to listener.
        return if (executor === MoreExecutors.directExecutor()) {
            executor
        } else {
            SuspendingWorker(executor, listener, 1)
        }
    }

    fun isMainThread(): Boolean {
        return Thread.currentThread() === Looper.getMainLooper().thread
    }
}
