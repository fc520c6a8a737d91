/*
 * Routes callbacks from many unrelated interfaces (placeholder, MRAID view, ad loading, message
 * channels, loader factories, Matroska-style block parsing) to one wrapped `target` object, so one
 * class can stand in for many small adapters. Each method casts `target` to the single type it
 * needs and forwards to it, so a method called on an instance built around a different kind of
 * target fails with ClassCastException. `kind` only picks behaviour inside `get`, `build` and
 * `createTarget`; everything else depends on what `target` actually is. The two parse methods
 * share all their state through the ContainerExtractor held in `target`, not through this class.
 */
package kg

import androidx.media3.common.C
import app.ads.AdPhaseCoordinator as AdController
import app.ads.ElementListener
import app.ads.PlayerBase
import app.model.ProgressInfo
import app.util2.ClickData

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Log

import bk.CompletionEvent
import bk.CompletionListener

import cf.DialogContextFinder

import cg.Capabilities

import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.a_2
import com.bumptech.glide.load.data.k_2

import app.core.ValueFactory

import callbacks.ActionCallback as ResultConsumer

import kotlinx.serialization.descriptors.SerialDescriptor
import logutil.LogHelper as EventLog

import app.event.metadata.IntSet

import iab.IabError as MraidError

import app.stream.MessageBus
import app.messaging.BinaryMessageHandler as MessageHandler
import app.stream.QueueOptions
import app.engine.BinaryReply as ReplyCallback

import io.appmetrica.analytics.impl.pp
import io.bidmachine.AdProcessCallback
import io.bidmachine.b2_2
import io.bidmachine.i1
import io.bidmachine.media3.common.b_2
import io.bidmachine.protobuf.rendering.RenderingTaskPermission

import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import javax.crypto.NoSuchPaddingException

import mraid.MraidView
import app.mraid.MraidViewListener

import jm.StringCallback


import k8.DeferredAction

import placeholder.PlaceholderLoader as PlaceholderController
import placeholder.PlaceholderTask

import network.DefaultSettingsTransform
import network.Settings
import network.SettingsJsonTransform
import network.SettingsV3Transform

import lf.ClickResultCallback

import m4.CollectionUtils

import app.serialization.DescriptorKey

import inject.Provider as InstanceProvider

import net.talnetia.app.core.InvokeInterface

import app.display.DisplayedAd as AdRequest
import ni.FailNotifier
import ni.LoadedNotifier

import events.CreativeError as BrokenCreativeError
import events.PrivacySheetParams as DialogParams
import app.model.ElementError as LoadError

import handlers.NavigationCallback

import crypto.CipherEngine as EngineFactory
import ads.cache.EngineLookup

import oh.ContainerExtractor
import oh.Track

import app.util2.MainThread2 as MainThreadExecutor
import app.launch.IntentLauncher as UrlHandlers

import org.json.JSONException
import org.json.JSONObject
import org.slf4j.helpers.j

import p5.Wrappers

import t.AssetFetcherSource
import t.AssetLoader
import t.ContentUriLoader
import t.Loader
import t.LoaderFactory
import t.LoaderRegistry
import t.UriFetcherSource

import tj.MraidCallback

import app.util2.Codec as CommonUtils
import app.model.ElementEventData as PlayerEvent
import app.util2.MainThread2 as UiThreads

import app.ads2.LazyProvider as ContextProvider

import vf.ColorInfoUtils
import vf.ContainerParseException
import vf.MimeTypeUtils

import wg.CryptoSettings
import wg.InputSource

import xk.ChannelMessenger

import y7.TimeProvider

import ye.IntentOpenCallback as BrowserOpenCallback
import ye.IntentOpenCallback

import yf.Util2

import callback.SuccessCallback

/**
 * `target` is the object every override delegates to and `kind` is a tag fixed at construction;
 * the constructors below pair specific target types with specific kinds.
 */
class TaggedDelegate(@JvmField val target: Any, @JvmField val kind: Int) :
    PlaceholderListener, ElementListener, CompletionListener,
    InstanceProvider, EngineLookup,
    InvokeInterface, LoaderFactory, AssetFetcherSource, UriFetcherSource, MessageBus, MraidViewListener, SuccessCallback {

    /**
     * The request is held only through a WeakReference, so `onAdLoaded` and `onAdFailToLoad` do
     * nothing once it has been collected.
     */
    constructor(request: AdRequest) : this(WeakReference(request), 7)

    constructor(callback: MraidCallback) : this(callback, 28)

    /**
     * Builds its own backing object from `createTarget`, e.g. kind 5 gets an empty
     * ConcurrentHashMap, which `lookup` then reads as a two-level map.
     */
    constructor(kind: Int) : this(createTarget(kind), kind)

    /**
     * Logs first, then posts PlaceholderTask mode 1 to the main thread, so the controller is
     * notified asynchronously and never on the calling thread.
     */
    override fun onPlaceholderClosed() { val controller = target as PlaceholderController; EventLog.log(controller.logger, false, "notifyPlaceholderClosed"); MainThreadExecutor.post(PlaceholderTask(controller, 1)) }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): Settings {
        // Throws JSONException when "settings_version" is missing or not an integer, before any
        // transform is chosen.
        val version = json.getInt("settings_version")
        val transform: SettingsJsonTransform
        // Only version 3 gets the V3 transform; e.g. version 2 or 4 logs the error and falls back
        // to default values instead of failing.
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version
                    + ". Using default settings values.", null
            )
            transform = DefaultSettingsTransform(0)
        } else {
            transform = SettingsV3Transform(0)
        }
        // `target` must be a TimeProvider here; the chosen transform builds the Settings from it
        // and the same JSON.
        return transform.buildFromJson(target as TimeProvider, json)
    }

    /**
     * Formats without a MIME type or with a non-image type get the level built from 0; image types
     * get 4 when decodable on this SDK level, otherwise 1.
     */
    fun supportsFormat(format: b_2): Int {
        val mimeType = format.n
        if (mimeType != null && MimeTypeUtils.isImage(mimeType)) {
            val imageMimeType = format.n!!
            val sdkInt = Util2.sdkInt
            // Support depends on the platform SDK level: AVIF needs at least 34, HEIC/HEIF at
            // least 26, and JPEG, WebP, BMP and PNG work at any level. E.g. "image/heic" on level
            // 25 falls out of the `when` and reaches the level-1 result below.
            when (imageMimeType) {
                "image/avif" -> if (sdkInt >= 34) return Capabilities.create(4, 0, 0, 0)
                "image/heic", "image/heif" -> if (sdkInt >= 26) return Capabilities.create(4, 0, 0, 0)
                "image/jpeg", "image/webp", "image/bmp", "image/png" -> return Capabilities.create(4, 0, 0, 0)
            }
            // Any image type not accepted above, including unlisted ones such as "image/gif", ends
            // here.
            return Capabilities.create(1, 0, 0, 0)
        }
        return Capabilities.create(0, 0, 0, 0)
    }

    /**
     * Registers the handler with a null queue; `setMessageHandler` below is the variant that
     * passes a queue through.
     */
    override fun setHandler(channel: String?, handler: MessageHandler?) { (target as ChannelMessenger).setMessageHandler(channel, handler, null) }

    /**
     * Logs, then hands the error to a DeferredAction of type 4 posted to the main thread, so the
     * controller sees it asynchronously.
     */
    override fun onBrokenCreative(error: BrokenCreativeError) {
        val controller = target as PlaceholderController; EventLog.log(controller.logger, false, "notifyBrokenCreativeEvent")
        MainThreadExecutor.post(DeferredAction(4, controller, error))
    }

    override fun onDialogRequest(params: DialogParams?) {}

    /**
     * Detaches the layout from its parent before cancelling its primary and secondary views.
     */
    override fun onDestroy() {
        val layout = (target as PlaceholderController).layout
        CommonUtils.removeFromParent(layout)
        CommonUtils.cancel(layout.primaryView)
        CommonUtils.cancel(layout.secondaryView)
    }

    /**
     * Only ever adds; passing false leaves the set unchanged rather than removing the index.
     */
    fun notifyIndex(index: Int, enabled: Boolean) { val set = target as IntSet; if (enabled) set.add(index) }

    /**
     * Reports the click to the ad process callback before launching, so the click is recorded even
     * if opening the intent fails; the result goes to `listener` through IntentOpenCallback mode
     * 0.
     */
    override fun onOpenUrlIntent(view: MraidView, url: String, listener: ClickResultCallback) {
        val callback = target as MraidCallback; ((callback as PlayerBase).processCallback as AdProcessCallback).processClicked(null)
        val context = view.context
        UrlHandlers.intentHandler.handle(context, CommonUtils.parseUri(url), IntentOpenCallback(listener, 0))
    }

    /**
     * Same click reporting as `onOpenUrlIntent`, but the URL goes to the fallback handler instead
     * of the intent handler.
     */
    override fun onOpenUrlBrowser(view: MraidView, url: String, listener: ClickResultCallback) {
        val callback = target as MraidCallback; ((callback as PlayerBase).processCallback as AdProcessCallback).processClicked(null)
        val context = view.context
        UrlHandlers.fallbackHandler.handle(context, CommonUtils.parseUri(url), BrowserOpenCallback(listener, 0))
    }

    override fun onLoadUrl(view: MraidView, url: String) {}

    /**
     * Asks the engine factory for an instance by name with a null second argument; the declared
     * crypto exceptions propagate to the caller unchanged.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun lookupValue(name: String?): Any? = (target as EngineFactory).getInstance(name, null)

    override fun onEvent(event: PlayerEvent?) {}

    /**
     * Delegates to the messenger; the returned queue is what `setMessageHandler` accepts as its
     * third argument.
     */
    override fun fetchResult(options: QueueOptions?): SettingsV3Transform? = (target as ChannelMessenger).fetchResult(options)

    override fun onPause() {}

    override fun onClick(click: ClickData) {}

    override fun onProgress(progress: ProgressInfo) {}

    override fun onReplay() {}

    override fun onResume() {}

    override fun onStart() {}

    override fun onStop() {}

    /**
     * Behaves exactly like `onPlaceholderClosed`, logging the same message and posting the same
     * task.
     */
    override fun onFinish() {
        val controller = target as PlaceholderController; EventLog.log(controller.logger, false, "notifyPlaceholderClosed"); MainThreadExecutor.post(PlaceholderTask(controller, 1))
    }

    /**
     * Unlike the two open-URL methods, this path does not report a click itself;
     * NavigationCallback receives both the MRAID callback and the caller's listener.
     */
    override fun onNavigate(view: MraidView, url: String, listener: ClickResultCallback) {
        val context = view.context
        UrlHandlers.launchUrl(context, url, NavigationCallback(target as MraidCallback, listener))
    }

    /**
     * Forwards the shown event straight to the ad process callback; `target` must be both a
     * PlayerBase and have an AdProcessCallback.
     */
    override fun onAdShown(view: MraidView?) {
        ((target as PlayerBase).processCallback as AdProcessCallback).processShown()
    }

    /**
     * Sends without a reply callback; use `sendMessage` when a reply is needed.
     */
    override fun writeBuffer(channel: String?, buffer: ByteBuffer?) { (target as ChannelMessenger).sendMessage(channel, buffer, null) }

    /**
     * `completeLoad(false)` decides whether this failure is reported; when it returns false,
     * nothing is logged or posted.
     */
    fun onAdFailToLoad(adController: AdController, error: LoadError) {
        val request = (target as WeakReference<*>).get() as AdRequest?
        if (request != null && request.loadState.completeLoad(false)) {
            // The `true` argument marks this log entry differently from the success path in
            // `onAdLoaded`, which passes false.
            EventLog.log(request.logger, true, "notifyAdFailToLoad - %s", error)
            UiThreads.post(FailNotifier(request, error, 1))
        }
    }

    override fun releaseResources() { (target as PlaceholderController).layout.close() }

    /**
     * Builds a content-URI fetcher over `target`, which must be a ContentResolver; the loaders
     * from `build` call back into this method.
     */
    override fun buildFetcher(uri: Uri): DataFetcher<*> = a_2(uri, target as ContentResolver, 1)

    /**
     * Kind 6 returns the wrapped object itself; every other kind treats `target` as a provider of
     * a Context and returns its package name.
     */
    override fun get(): Any = when (kind) {
        6 -> target
        else -> {
            val packageName: String? = ((target as ContextProvider).get() as Context).packageName
            // Mirrors a non-null provider contract: a null package name becomes a
            // NullPointerException instead of a null result.
            if (packageName == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
            packageName
        }
    }

    /**
     * Prefers the host context resolved by the view and falls back to the view's own context when
     * that is null, then finds a dialog context from it.
     */
    override fun showDialog(view: MraidView, params: DialogParams) {
        val context = view.resolveHostContext()
        b2_2.K(DialogContextFinder.findDialogContext(context ?: view.context, view), params)
    }

    override fun onDismiss(view: MraidView) { (target as i1).v(view) }

    /**
     * A show failure is converted with `j.u` and goes to the process callback's `processShowFail`.
     */
    override fun onShowFailed(view: MraidView?, error: MraidError) {
        val callback = target as MraidCallback
        val adError = j.u(error)
        ((callback as PlayerBase).processCallback as AdProcessCallback).processShowFail(adError)
    }

    /**
     * Same conversion as `onShowFailed`, but reported as a load failure on the player instead of a
     * show failure.
     */
    override fun onFailure(view: MraidView?, error: MraidError) {
        val callback = target as MraidCallback
        val adError = j.u(error)
        (callback as PlayerBase).notifyLoadFailed(adError)
    }

    override fun onReady(view: MraidView?) {}

    override fun onResult(result: String?) { (target as StringCallback).invoke(result) }

    override fun sendMessage(channel: String?, buffer: ByteBuffer?, reply: ReplyCallback?) { (target as ChannelMessenger).sendMessage(channel, buffer, reply) }

    override fun setMessageHandler(channel: String?, handler: MessageHandler?, queue: SettingsV3Transform?) { (target as ChannelMessenger).setMessageHandler(channel, handler, queue) }

    /**
     * The completion event is ignored; the consumer is always invoked with null.
     */
    override fun onCallback(event: CompletionEvent?) { (target as ResultConsumer).invoke(null) }

    override fun onRenderError(view: MraidView?, error: MraidError?) { (target as PlayerBase).onRenderFailed() }

    /**
     * A null result, a missing response or a missing task list all lead to invoking the consumer
     * with null; otherwise it receives a new ArrayList copy of the tasks.
     */
    override fun onSuccess(result: Any?) {
        val permission = result as RenderingTaskPermission?
        val tasks = permission?.response?.eventTasksList
        val list = if (tasks != null) CollectionUtils.toArrayList(tasks) else null
        (target as ResultConsumer).invoke(list)
    }

    /**
     * Success counterpart of `onAdFailToLoad`: only the call for which `completeLoad(true)`
     * returns true logs and posts LoadedNotifier.
     */
    fun onAdLoaded(adController: AdController) {
        val request = (target as WeakReference<*>).get() as AdRequest?
        if (request != null && request.loadState.completeLoad(true)) {
            EventLog.log(request.logger, false, "notifyAdLoaded")
            UiThreads.post(LoadedNotifier(request, 1))
        }
    }

    /**
     * Builds an asset fetcher for the given path; used by AssetLoader from `build`.
     */
    override fun buildAssetFetcher(assets: AssetManager, path: String): DataFetcher<*> = k_2(assets, path, 0)

    /**
     * Kind 18 expects `target` to be an AssetManager and yields an asset loader; any other kind
     * yields a content-URI loader. Both receive this delegate as their fetcher source.
     */
    override fun build(registry: LoaderRegistry?): Loader = when (kind) {
        18 -> AssetLoader(target as AssetManager, this)
        else -> ContentUriLoader(this)
    }

    /**
     * Handles binary elements of a Matroska-style stream. Ids 161 and 163 carry blocks and may be
     * fed across several calls, so progress is kept in `extractor.blockState`: 0 reads the track
     * number, 1 reads the timecode, flags and lace sizes, 2 writes samples. Other ids copy a
     * payload into the current track or extractor, or skip it; unknown ids throw.
     */
    @Throws(ContainerParseException::class)
    fun parseBlock(id: Int, size: Int, input: InputSource) {
        val extractor = target as ContainerExtractor; val reader = extractor.varintReader; val tracks = extractor.tracks; val seekIdBytes = extractor.seekEntryIdBytes
        val scratch = extractor.scratch; if (id == 161 || id == 163) {
            // In state 0 the track number varint is read, its byte length kept for the size
            // arithmetic below, the duration reset, and the scratch buffer emptied before moving
            // to state 1.
            if (extractor.blockState == 0) {
                extractor.blockTrackNumber = reader.readUnsignedVarint(input, false, true, 8).toInt(); extractor.blockTrackNumberLength = reader.lastLength; extractor.blockDurationUs = C.TIME_UNSET; extractor.blockState = 1; scratch.reset(0)
            }
            // Blocks for unknown track numbers are skipped: the remaining `size` minus the track
            // number bytes already read is discarded and the state returns to 0.
            val track = tracks.get(extractor.blockTrackNumber) as Track? ?: run { input.skipFully(size - extractor.blockTrackNumberLength); extractor.blockState = 0; return }
            // A known track must already have an output; a missing one throws here, before any
            // header bytes are read.
            track.output!!
            if (extractor.blockState == 1) {
                // Three header bytes hold a 16-bit timecode and a flags byte; bits 1 and 2 of the
                // flags give the lacing mode, e.g. flags 0x06 gives (0x06 and 6) shr 1 = 3.
                extractor.readScratch(input, 3); val lacing = (scratch.data[2].toInt() and 6) shr 1
                if (lacing == 0) {
                    extractor.blockSampleCount = 1
                    var sizes = extractor.blockSampleSizes
                    // The sizes array is reused across blocks and only replaced when too small,
                    // growing to at least double its length.
                    if (sizes == null) sizes = IntArray(1) else if (sizes.size < 1) {
                        sizes = IntArray(maxOf(sizes.size * 2, 1))
                    }
                    // With no lacing the whole remainder is one sample: `size` minus track number
                    // bytes minus the 3 header bytes.
                    extractor.blockSampleSizes = sizes; sizes[0] = size - extractor.blockTrackNumberLength - 3
                } else {
                    extractor.readScratch(input, 4)
                    // The fourth byte stores the sample count minus one, so 0 means one sample and
                    // 255 means 256.
                    val sampleCount = (scratch.data[3].toInt() and 255) + 1
                    extractor.blockSampleCount = sampleCount
                    var sizes = extractor.blockSampleSizes
                    if (sizes == null) sizes = IntArray(sampleCount) else if (sizes.size < sampleCount) {
                        sizes = IntArray(maxOf(sizes.size * 2, sampleCount))
                    }
                    extractor.blockSampleSizes = sizes
                    when (lacing) {
                        // Fixed-size lacing
                        2 -> {
                            // Each laced sample gets an equal share by integer division; e.g. size
                            // 100, 1 track number byte and 3 samples give (100 - 1 - 4) / 3 = 31
                            // each.
                            val laceSize = size - extractor.blockTrackNumberLength - 4; val count = extractor.blockSampleCount
                            Arrays.fill(sizes, 0, count, laceSize / count)
                        }

                        // Xiph lacing
                        1 -> {
                            // `offset` starts after the 4 bytes read so far and each read asks for
                            // one more byte, which is then found at `offset - 1`.
                            var offset = 4; var total = 0
                            for (index in 0 until extractor.blockSampleCount - 1) {
                                extractor.blockSampleSizes[index] = 0
                                // Each size is a run of bytes summed until one is below 255; e.g.
                                // bytes 255, 10 give 265.
                                do {
                                    extractor.readScratch(input, ++offset)
                                    val value = scratch.data[offset - 1].toInt() and 255
                                    extractor.blockSampleSizes[index] += value
                                } while (value == 255)
                                total += extractor.blockSampleSizes[index]
                            }
                            // The last sample has no stored size; it takes whatever the block
                            // holds after the header, the lace bytes and all earlier samples.
                            extractor.blockSampleSizes[extractor.blockSampleCount - 1] = size - extractor.blockTrackNumberLength - offset - total
                        }

                        // EBML lacing: sizes after the first are signed differences
                        3 -> {
                            // Same offset scheme as Xiph lacing, but each size is a
                            // variable-length integer whose leading set bit gives its length.
                            var offset = 4; var total = 0
                            for (index in 0 until extractor.blockSampleCount - 1) {
                                extractor.blockSampleSizes[index] = 0
                                extractor.readScratch(input, ++offset)
                                // A zero first byte has no length marker bit, so no varint length
                                // can be derived.
                                if (scratch.data[offset - 1].toInt() == 0) throw ContainerParseException.create(null, "No valid varint length mask found")
                                var value: Long = 0
                                // The position of the first set bit is the number of extra bytes;
                                // e.g. a first byte of 0x40 has its bit at position 1, so one more
                                // byte is read.
                                for (bit in 0..7) {
                                    val mask = 1 shl (7 - bit)
                                    if (scratch.data[offset - 1].toInt() and mask != 0) {
                                        var end = offset - 1 + bit; extractor.readScratch(input, ++end)
                                        // The marker bit is masked off the first byte and the
                                        // following bytes are appended big-endian.
                                        value = (scratch.data[offset - 1].toLong() and 255 and mask.toLong().inv()); var position = offset
                                        while (position < end) { value = value shl 8 or (scratch.data[position].toLong() and 255); position++ }
                                        // After the first sample the value is a signed difference,
                                        // so a bias of 2^(7·bit+6) − 1 is removed; e.g. one byte
                                        // 0xC0 gives 0x40 = 64, minus 63 = +1.
                                        if (index > 0) value -= (1L shl 7 * bit + 6) - 1L
                                        offset = end
                                        break
                                    }
                                }
                                // Values that cannot fit in an Int are rejected before narrowing.
                                if (value < -2147483648L || value > 2147483647L) throw ContainerParseException.create(null, "EBML lacing sample size out of range.")
                                // Sizes after the first are rebuilt by adding each difference to
                                // the previous size, e.g. 500 then +1 gives 501.
                                val sampleSize = value.toInt(); val sampleSizes = extractor.blockSampleSizes; sampleSizes[index] =
                                    if (index == 0) sampleSize else sampleSize + sampleSizes[index - 1]
                                total += extractor.blockSampleSizes[index]
                            }
                            // As in Xiph lacing, the final sample takes the rest of the block.
                            extractor.blockSampleSizes[extractor.blockSampleCount - 1] = size - extractor.blockTrackNumberLength - offset - total
                        }

                        else -> throw ContainerParseException.create(null, "Unexpected lacing value: $lacing")
                    }
                }
                // The first byte is sign-extended, so the timecode is a signed 16-bit offset from
                // the cluster; e.g. bytes 0xFF 0xFE give −2.
                val timecode = (scratch.data[0].toInt() shl 8 or (scratch.data[1].toInt() and 255)).toLong()
                // Samples are flagged 1 when the track type is 2, or for id 163 when bit 0x80 of
                // the flags byte is set; blocks under id 161 otherwise get 0.
                extractor.blockTimeUs = extractor.clusterTimecodeUs + extractor.scaleTimecodeToUs(timecode); val flags = if (track.type == 2 || id == 163 && scratch.data[2].toInt() and 128 == 128) 1 else 0
                extractor.blockFlags = flags; extractor.blockState = 2; extractor.blockSampleIndex = 0
            }
            // Id 163 blocks are written and committed sample by sample, then state returns to 0;
            // `blockSampleIndex` lets an interrupted call resume at the next sample.
            if (id == 163) {
                while (extractor.blockSampleIndex < extractor.blockSampleCount) {
                    val written = extractor.writeSampleData(input, track, extractor.blockSampleSizes[extractor.blockSampleIndex], false)
                    // Sample times step by the track's default duration converted from ns to µs;
                    // e.g. index 2 with 20,000,000 ns adds 40,000 µs.
                    extractor.commitSample(track, extractor.blockTimeUs + extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000, extractor.blockFlags, written, 0); extractor.blockSampleIndex++
                }; extractor.blockState = 0
            } else {
                // Id 161 blocks are only written here and the written sizes are stored back; state
                // stays 2 so id 165 can still attach additional data to this block.
                while (extractor.blockSampleIndex < extractor.blockSampleCount) {
                    extractor.blockSampleSizes[extractor.blockSampleIndex] = extractor.writeSampleData(input, track, extractor.blockSampleSizes[extractor.blockSampleIndex], true); extractor.blockSampleIndex++
                }
            }
        } else when (id) {
            16981 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.sampleStrippedBytes = ByteArray(size); input.readFully(extractor.currentTrack.sampleStrippedBytes, 0, size)
            }

            18402 -> {
                val keyBytes = ByteArray(size); input.readFully(keyBytes, 0, size); extractor.assertInTrackEntry(id); extractor.currentTrack.cryptoData =
                    CryptoSettings(1, keyBytes, 0, 0)
            }

            21419 -> {
                // The id is read right-aligned into a zeroed 4-byte buffer, so `size` must not
                // exceed 4; e.g. 2 bytes 0x12 0x34 give 0x1234.
                Arrays.fill(seekIdBytes.data, 0.toByte()); input.readFully(seekIdBytes.data, 4 - size, size); seekIdBytes.setPosition(0); extractor.seekEntryId =
                    seekIdBytes.readUnsignedInt().toInt()
            }

            25506 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.codecPrivate = ByteArray(size); input.readFully(extractor.currentTrack.codecPrivate, 0, size)
            }

            30322 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.projectionData = ByteArray(size); input.readFully(extractor.currentTrack.projectionData, 0, size)
            }

            16877 -> {
                // The config bytes are kept only when the block-add id type set earlier by id
                // 16871 matches one of the two listed values; otherwise the payload is skipped.
                extractor.assertInTrackEntry(id); val addIdType = extractor.currentTrack.blockAddIdType; if (addIdType == 1685485123 || addIdType == 1685480259) {
                    extractor.currentTrack.dolbyVisionConfigBytes = ByteArray(size); input.readFully(extractor.currentTrack.dolbyVisionConfigBytes, 0, size)
                } else input.skipFully(size)
            }

            // Only read while a block is in state 2; in other states the payload is neither read
            // nor skipped by this branch.
            165 -> if (extractor.blockState == 2) {
                val track = tracks.get(extractor.blockTrackNumber) as Track?; val additionalId = extractor.blockAdditionalId
                // Data is kept only when the additional id is 4 and the block's track codec is
                // "V_VP9"; anything else is skipped.
                if (!(additionalId != 4 || "V_VP9" != track!!.codecId)) {
                    extractor.blockAdditionalData.reset(size); input.readFully(extractor.blockAdditionalData.data, 0, size)
                } else input.skipFully(size)
            }

            else -> throw ContainerParseException.create(null, "Unexpected id: $id")
        }
    }

    /**
     * Integer counterpart of `parseBlock` for the same extractor: most ids set one field on the
     * current track after checking a track entry is open, some set extractor-wide timing state,
     * and some only validate. Unlike `parseBlock`, unknown ids are ignored rather than rejected.
     */
    @Throws(ContainerParseException::class)
    fun parseIntElement(id: Int, value: Long) {
        val extractor = target as ContainerExtractor; when (id) {
            // The validation ids accept exactly one value (or, for id 17029, the range 1–2) and
            // throw ContainerParseException for anything else.
            20529 -> if (value != 0L) throw ContainerParseException.create(null, "ContentEncodingOrder $value not supported")
            20530 -> if (value != 1L) throw ContainerParseException.create(null, "ContentEncodingScope $value not supported")
            131 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.type = value.toInt()
            }

            136 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.flagDefault = value == 1L
            }

            // Block durations and cue times are scaled with the extractor's current timecode
            // scale, so that scale must be set (id 2807729) before they arrive.
            155 -> extractor.blockDurationUs = extractor.scaleTimecodeToUs(value)
            159 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.channelCount = value.toInt()
            }

            176 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.width = value.toInt()
            }

            179 -> {
                extractor.assertInCues(id); extractor.cueTimes.add(extractor.scaleTimecodeToUs(value))
            }

            186 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.height = value.toInt()
            }

            215 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.number = value.toInt()
            }

            231 -> extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value)
            238 -> extractor.blockAdditionalId = value.toInt()
            // Only the first position is added while `seenClusterPosition` is false; this method
            // never clears the flag.
            241 -> if (!extractor.seenClusterPosition) {
                extractor.assertInCues(id); extractor.cuePositions.add(value); extractor.seenClusterPosition = true
            }

            // The value is ignored; the element's presence alone sets the flag.
            251 -> extractor.blockHasReferenceBlock = true
            16871 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.blockAddIdType = value.toInt()
            }

            17029 -> if (value < 1L || value > 2L) throw ContainerParseException.create(
                null,
                "DocTypeReadVersion $value not supported"
            )

            17143 -> if (value != 1L) throw ContainerParseException.create(null, "EBMLReadVersion $value not supported")
            18408 -> if (value != 1L) throw ContainerParseException.create(
                null,
                "AESSettingsCipherMode $value not supported"
            )

            // The stored value is relative to the segment, so the segment content position is
            // added to make it absolute.
            21420 -> extractor.seekEntryPosition = value + extractor.segmentContentPosition
            21432 -> {
                // Input values map to internal stereo modes 0→0, 1→2, 3→1, 15→3; any other value
                // leaves the previous mode.
                extractor.assertInTrackEntry(id); when (value.toInt()) {
                    0 -> extractor.currentTrack.stereoMode = 0
                    1 -> extractor.currentTrack.stereoMode = 2
                    3 -> extractor.currentTrack.stereoMode = 1
                    15 -> extractor.currentTrack.stereoMode = 3
                }
            }

            21680 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.displayWidth = value.toInt()
            }

            21682 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.displayUnit = value.toInt()
            }

            21690 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.displayHeight = value.toInt()
            }

            21930 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.flagForced = value == 1L
            }

            21938 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.hasColorInfo = true; extractor.currentTrack.bitsPerChannel = value.toInt()
            }

            21998 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.maxBlockAdditionId = value.toInt()
            }

            22186 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.codecDelayNs = value
            }

            22203 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.seekPreRollNs = value
            }

            25188 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.audioBitDepth = value.toInt()
            }

            30114 -> extractor.discardPadding = value
            30321 -> {
                // Values 0 to 3 are kept as they are; any other value leaves the projection type
                // unchanged.
                extractor.assertInTrackEntry(id); when (value.toInt()) {
                    0 -> extractor.currentTrack.projectionType = 0
                    1 -> extractor.currentTrack.projectionType = 1
                    2 -> extractor.currentTrack.projectionType = 2
                    3 -> extractor.currentTrack.projectionType = 3
                }
            }

            2352003 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.defaultSampleDurationNs = value.toInt()
            }

            2807729 -> extractor.timecodeScale = value
            16980 -> if (value != 3L) throw ContainerParseException.create(null, "ContentCompAlgo $value not supported")
            18401 -> if (value != 5L) throw ContainerParseException.create(null, "ContentEncAlgo $value not supported")
            21945 -> {
                // Ranges 1 and 2 are swapped to internal 2 and 1; other values leave the range
                // unchanged.
                extractor.assertInTrackEntry(id); when (value.toInt()) {
                    1 -> extractor.currentTrack.colorRange = 2
                    2 -> extractor.currentTrack.colorRange = 1
                }
            }

            21946 -> {
                // The ISO value is converted and stored only when the conversion does not return
                // −1, so an unknown transfer keeps the earlier value.
                extractor.assertInTrackEntry(id); val colorTransfer = ColorInfoUtils.colorTransferFromIso(value.toInt()); if (colorTransfer != -1) {
                    extractor.currentTrack.colorTransfer = colorTransfer
                }
            }

            21947 -> {
                // Unlike the transfer case, color info is marked present even when the color space
                // cannot be converted.
                extractor.assertInTrackEntry(id); extractor.currentTrack.hasColorInfo = true; val colorSpace = ColorInfoUtils.colorSpaceFromIso(value.toInt()); if (colorSpace != -1) {
                    extractor.currentTrack.colorSpace = colorSpace
                }
            }

            21948 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.maxContentLuminance = value.toInt()
            }

            21949 -> {
                extractor.assertInTrackEntry(id); extractor.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
        }
    }

    override fun onDetach(view: MraidView?) {}

    /**
     * `target` holds a map from descriptor to an inner map; null is returned when either the
     * descriptor or the key is missing.
     */
    fun lookup(descriptor: SerialDescriptor, key: DescriptorKey?): Any? {
        @Suppress("UNCHECKED_CAST")
        val map = (target as ConcurrentHashMap<Any, Any>)[descriptor] as Map<Any?, Any?>?
        val value = if (map != null) map[key] else null
        if (value == null) {
            return null
        }
        return value
    }

    companion object {
        /**
         * The index is wrapped twice before becoming the target of a kind-11 delegate.
         */
        @JvmStatic
        fun forIndex(index: Int): TaggedDelegate = TaggedDelegate(Wrappers.wrap(ValueFactory.of(index)), 11)

        /**
         * Builds transport labels for a network. Without capability 12, or with no capabilities at
         * all, the result is ["none"].
         */
        @JvmStatic
        fun getNetworkTypes(capabilities: NetworkCapabilities?): ArrayList<String> {
            val list = ArrayList<String>()
            if (capabilities == null || !capabilities.hasCapability(12)) { list.add("none"); return list }
            // Labels follow a fixed order and can be combined; e.g. transports 0 and 4 give
            // ["vpn", "mobile"], while transports 1 and 5 both give "wifi".
            if (capabilities.hasTransport(1) || capabilities.hasTransport(5)) list.add("wifi")
            if (capabilities.hasTransport(3)) list.add("ethernet")
            if (capabilities.hasTransport(4)) list.add("vpn")
            if (capabilities.hasTransport(0)) list.add("mobile")
            if (capabilities.hasTransport(2)) list.add("bluetooth")
            // Capability 12 with none of the listed transports is reported as ["other"].
            if (list.isEmpty() && capabilities.hasCapability(12)) list.add("other")
            if (list.isEmpty()) list.add("none")
            return list
        }

        // Backing object for delegates created from a kind alone.
        private fun createTarget(kind: Int): Any = when (kind) {
            // Kinds 5, 14, 17 and 21 get empty containers; any other kind gets `pp(26)`.
            5 -> ConcurrentHashMap<Any, Any>(16)
            14 -> ArrayDeque<Any>()
            17 -> CopyOnWriteArrayList<Any>()
            21 -> IntSet(9)
            else -> pp(26)
        }
    }
}
