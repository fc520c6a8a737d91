/*
 * Serves four roles from one object by casting its four untyped fields to a different type in each
 * role. The roles are a one-shot signal callback that resumes a waiter with a timed result, a
 * per-segment cipher encrypter whose counter picks each nonce, a disk file cache over a lazily
 * opened DiskStore with per-name write locks, and video-sink controls that reset or feed a
 * PlayerState. An instance must have its fields set up for the role it serves, because a method of
 * another role casts a field to the wrong type and throws ClassCastException. The counter and
 * store fields carry most of the mutable state, and their meaning depends on the role.
 */
package ads.cache

import ads_mobile_sdk.dy2
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.Pair
import android.view.Surface
import androidx.media3.common.C
import async.Resumable
import collect.FixedList
import collect.ListBuilder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import convert.TimeConversions
import diskcache.FileCache
import diskcache.KeyNames
import diskcache.WriteLock
import diskstore.DiskStore
import encoding.CacheKey
import load.Encoder
import options.Options
import io.bidmachine.a1_2
import io.bidmachine.media3.common.b_2
import locks.LockedCache
import media.ColorSpec
import media.FrameInfo
import media.MediaException
import util.Assertions as Checks
import mediautil.FrameSize
import mediautil.Platform
import playback.FrameListener
import playback.PlayerState
import playback.ResetTask
import playback.SinkException
import pools.LockPool
import timing.DurationMath
import timing.TimeScale
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class AdCacheAdapter : SignalCallbacks, SegmentEncrypter, FileCache {

    /**
     * Holds the start point subtracted from the current elapsed realtime in the signal callbacks,
     * the index of the next segment for encryption, the value passed to DiskStore.open for the
     * cache, and a timestamp that reset clears and advance reads for the player controls.
     */
    @JvmField
    var counter: Long = 0L

    /**
     * Holds a SecretKeySpec for encryption, KeyNames for the cache, or the current FixedList in
     * setMediaSources.
     */
    @JvmField
    var secretKey: Any? = null

    /**
     * Holds a Cipher for encryption, a Resumable for the signal callbacks, the cache directory
     * File, or an optional format in setMediaSources.
     */
    @JvmField
    var cipher: Any? = null

    /**
     * Holds the result object for the signal callbacks, the nonce prefix bytes for encryption, or
     * the LockedCache of per-name write locks.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Holds an AtomicBoolean once-flag for the signal callbacks, a ByteBuffer for readOnlyBuffer,
     * the lazily opened DiskStore, or the PlayerState.
     */
    @JvmField
    var store: Any? = null

    /**
     * Completes the pending signal request with status 2, the failure message and the elapsed
     * time. getAndSet(true) lets only the first of onSuccess, onFailure or this method deliver a
     * result, so a later callback returns without resuming the waiter a second time.
     */
    fun handleFailure(message: String?) {
        val result = holder as dy2
        if ((store as AtomicBoolean).getAndSet(true)) {
            return
        }
        result.f = 2
        // The elapsed time is the current elapsed realtime as a duration minus the start kept in
        // counter; a start 250 ms before now gives 250.
        result.g = DurationMath.inWholeMilliseconds(
            DurationMath.minus(TimeConversions.toDuration(SystemClock.elapsedRealtime(), TimeScale.MILLISECONDS), counter),
        )
        result.e = message
        (cipher as Resumable).resumeWith(result)
    }

    /**
     * The view shares content with the stored buffer but keeps its own position and limit, and
     * callers cannot write through it.
     */
    override fun readOnlyBuffer(): ByteBuffer = (store as ByteBuffer).asReadOnlyBuffer()

    /**
     * Synchronized so that the init, the counter increment and the cipher calls of two threads
     * cannot interleave on the shared Cipher; the nonce comes from the holder prefix, the current
     * counter and a non-final flag.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun encryptSegment(
        contentBuffer: ByteBuffer,
        trailingTagBuffer: ByteBuffer,
        destinationBuffer: ByteBuffer,
    ) {
        (cipher as Cipher).init(Cipher.ENCRYPT_MODE, secretKey as SecretKeySpec, SegmentNonces.paramsFor(holder as ByteArray, counter, false))
        // Incrementing after init makes the nonce index equal to the number of segments encrypted
        // before this one, so the first segment uses 0 and the next call uses 1.
        counter += 1L

        // With tag bytes present, the content goes through update and the tag bytes finish the
        // operation, so both are written to destinationBuffer in that order; otherwise the content
        // alone is finalized.
        if (trailingTagBuffer.hasRemaining()) {
            (cipher as Cipher).update(contentBuffer, destinationBuffer)
            (cipher as Cipher).doFinal(trailingTagBuffer, destinationBuffer)
        } else {
            (cipher as Cipher).doFinal(contentBuffer, destinationBuffer)
        }
    }

    /** @see Cipher.doFinal(ByteBuffer, ByteBuffer) */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun encryptFinalSegment(inputBuffer: ByteBuffer, outputBuffer: ByteBuffer) {
        (cipher as Cipher).init(Cipher.ENCRYPT_MODE, secretKey as SecretKeySpec, SegmentNonces.paramsFor(holder as ByteArray, counter, true))
        // The true flag passed to paramsFor marks this as the last segment, and the counter still
        // advances.
        counter += 1L
        (cipher as Cipher).doFinal(inputBuffer, outputBuffer)
    }

    /**
     * Clears the stored timestamp and, only while the player is in state 1, rewinds frame timing.
     * It optionally resets the release counters, zeroes the timeline frame counts, keeps only the
     * newest offset and frame size, drops pending frames and older pending offsets, then posts a
     * ResetTask.
     */
    fun reset(resetCounters: Boolean) {
        // advance reads TIME_UNSET as having no previous position, so the next offset it queues is
        // keyed at 0.
        counter = C.TIME_UNSET
        val playerState = store as PlayerState
        val frameControl = playerState.frameControl
        val pendingOffsets = playerState.pendingOffsets
        if (playerState.state == 1) {
            // The values -1 and TIME_UNSET mark the helper and release times as not yet seen, so
            // timing starts over from the next frame.
            if (resetCounters) {
                val releaseControl = frameControl.releaseControl
                val helper = releaseControl.helper
                helper.frameIndex = 0L
                helper.lastAdjustedTime = -1L
                helper.lastFrameTime = -1L
                releaseControl.lastPresentationTime = C.TIME_UNSET
                releaseControl.initialPositionTime = C.TIME_UNSET
                releaseControl.setFirstFrameState(1)
                releaseControl.joinDeadline = C.TIME_UNSET
            }
            val timeline = frameControl.timeline
            val sizeQueue = timeline.sizeQueue
            val frameCounts = timeline.frameCounts
            frameCounts.a = 0
            frameCounts.b = 0
            timeline.lastFrameTime = C.TIME_UNSET
            val offsetQueue = timeline.offsetQueue
            // Keep only the most recent entry, moved to time zero.
            if (offsetQueue.size() > 0) {
                Checks.checkArgument(offsetQueue.size() > 0)
                while (offsetQueue.size() > 1) {
                    offsetQueue.pollFirst()
                }
                val last = offsetQueue.pollFirst()
                offsetQueue.add(0L, last as Long)
            }
            // Frame sizes are trimmed the same way, so the latest FrameInfo applies from time zero
            // after the reset.
            if (sizeQueue.size() > 0) {
                Checks.checkArgument(sizeQueue.size() > 0)
                while (sizeQueue.size() > 1) {
                    sizeQueue.pollFirst()
                }
                val last = sizeQueue.pollFirst()
                sizeQueue.add(0L, last as FrameInfo)
            }
            frameControl.pendingFrames.clear()
            // Pending offsets are trimmed the same way, but the newest one is applied at once
            // together with the buffer offset instead of being queued again.
            while (pendingOffsets.size() > 1) {
                pendingOffsets.pollFirst()
            }
            if (pendingOffsets.size() == 1) {
                val offset = pendingOffsets.pollFirst() as Long
                frameControl.setOffsets(offset, playerState.bufferOffset)
            }
            playerState.lastRenderedTime = C.TIME_UNSET
            val handler = playerState.handler
            // Posting needs the handler that isWritable creates, so a reset in state 1 must come
            // after that call.
            Checks.checkNotNull(handler)
            handler.post(ResetTask(playerState))
        }
    }

    /**
     * Opens the DiskStore on first use from the directory and the counter, then returns the same
     * instance. Synchronized so that concurrent put and get calls open it only once. If opening
     * throws IOException, store stays null and the next call tries again.
     */
    @Synchronized
    @Throws(IOException::class)
    fun openCache(): DiskStore {
        if ((store as DiskStore?) == null) {
            val directory = cipher as File
            store = DiskStore.open(counter, directory)
        }
        return store as DiskStore
    }

    /**
     * Requires state 0 and creates the player's handler on the calling thread's looper.
     * Looper.myLooper() is null on a thread without a prepared looper, and the check fails there.
     * It then initializes the video graph and wraps a MediaException in a SinkException that
     * carries the format.
     */
    fun isWritable(format: b_2): Boolean {
        val playerState = store as PlayerState
        Checks.checkState(playerState.state == 0)
        val colorSpec = format.B
        if ((if (colorSpec == null || !colorSpec.isValid()) ColorSpec.DEFAULT else colorSpec).transfer == 7 && Platform.sdkLevel < 34) {
            val fallback = ColorSpec.DEFAULT
        }
        val handlerFactory = playerState.handlerFactory
        val looper = Looper.myLooper()
        Checks.checkNotNull(looper)
        playerState.handler = handlerFactory.createHandler(looper, null)
        try {
            playerState.videoGraph.initialize()
        } catch (e: MediaException) {
            throw SinkException(e, format)
        }
        throw NullPointerException()
    }

    fun setOutputMode(mode: Int) {
        val helper = (store as PlayerState).frameControl.releaseControl.helper
        // The helper is refreshed only when the mode actually changes, so setting the current mode
        // again does nothing.
        if (helper.outputMode != mode) {
            helper.outputMode = mode
            helper.refresh(true)
        }
    }

    fun setOutputSurface(surface: Surface, size: FrameSize) {
        val playerState = store as PlayerState
        val current = playerState.surfaceInfo
        // Returns early when both the surface and the size equal the stored pair; otherwise the
        // new pair replaces it.
        if (current != null && (current.first as Surface).equals(surface) && (playerState.surfaceInfo.second as FrameSize).equals(size)) {
            return
        }
        playerState.surfaceInfo = Pair.create(surface, size)
        val width = size.width
    }

    fun setPlaybackSpeed(speed: Float) {
        (store as PlayerState).frameControl.releaseControl.setPlaybackSpeed(speed)
    }

    fun advance(timestamp: Long, offset: Long) {
        val playerState = store as PlayerState
        val pendingOffsets = playerState.pendingOffsets
        val last = counter
        // The timestamp is keyed at the position after counter, or at 0 when counter is TIME_UNSET
        // as after reset; counter 99 gives key 100. The offset is then stored and applied with a
        // zero first offset.
        pendingOffsets.add(if (last == C.TIME_UNSET) 0L else last + 1L, timestamp)
        playerState.bufferOffset = offset
        playerState.frameControl.setOffsets(0L, offset)
    }

    fun setMediaSources(list: List<*>) {
        // The list is rebuilt only when it differs from the stored one: the given sources followed
        // by the player's effects become the new secretKey.
        if (!(secretKey as FixedList).equals(list)) {
            val playerState = store as PlayerState
            val builder = ListBuilder(4)
            builder.addAll(list)
            builder.addAll(playerState.effects)
            secretKey = builder.build()
            val format = cipher as b_2?
            if (format != null) {
                val formatBuilder = format.a()
                val colorSpec = format.B
                // A missing or invalid color spec falls back to ColorSpec.DEFAULT.
                formatBuilder.colorSpec = if (colorSpec == null || !colorSpec.isValid()) ColorSpec.DEFAULT else colorSpec
                formatBuilder.build()
                Checks.checkNotNull(null)
                throw NullPointerException()
            }
        }
    }

    fun setListener(listener: FrameListener) {
        (store as PlayerState).frameControl.listener = listener
    }

    fun maybeReportSeek() {
        val playerState = store as PlayerState
        val index = counter
        if (playerState.lastRenderedTime >= index) {
            val lastFrameTime = playerState.frameControl.timeline.lastFrameTime
        }
    }

    override fun onFailure(adError: AdError) {
        // Goes through handleFailure, so the once-only guard applies to it too.
        handleFailure(adError.message)
    }

    /**
     * Delivers the signals string with status 0 and the elapsed time; like handleFailure, it does
     * nothing once a result has already been delivered.
     */
    override fun onSuccess(signals: String) {
        val result = holder as dy2
        if ((store as AtomicBoolean).getAndSet(true)) {
            return
        }
        result.d = signals
        result.f = 0
        result.g = DurationMath.inWholeMilliseconds(
            DurationMath.minus(TimeConversions.toDuration(SystemClock.elapsedRealtime(), TimeScale.MILLISECONDS), counter),
        )
        (cipher as Resumable).resumeWith(result)
    }

    /**
     * Writes the entry for key at most once. It takes the per-name write lock and skips the write
     * if the name is already cached. Otherwise the writer's encoder fills the edit's file, and the
     * edit is committed only when encode returns true. A false result or a thrown error aborts the
     * edit. IOExceptions are logged at warning level and swallowed, and release(name) runs in
     * every case.
     */
    override fun put(key: CacheKey, writer: a1_2) {
        val name = (secretKey as KeyNames).nameFor(key)
        val lockedCache = holder as LockedCache
        // Under the LockedCache monitor, the name's WriteLock is reused, or one is taken from the
        // pool, or a new one is created; holders counts the callers sharing it.
        val writeLock = synchronized(lockedCache) {
            var entry = (lockedCache.entries as HashMap<*, *>)[name] as WriteLock?
            if (entry == null) {
                val pool = lockedCache.pool as LockPool
                entry = synchronized(pool.queue as ArrayDeque<*>) {
                    (pool.queue as ArrayDeque<*>).poll() as WriteLock?
                }
                if (entry == null) {
                    entry = WriteLock()
                }
                (lockedCache.entries as HashMap<String, Any>)[name] = entry
            }
            entry.holders++
            entry
        }
        // The lock is taken after the cache monitor is released, so puts for other names can go on
        // while this one writes.
        writeLock.lock.lock()
        try {
            // Level 2 is Log.VERBOSE.
            if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
                Log.v("DiskLruCacheWrapper", "Put: Obtained: $name for for Key: $key")
            }
            try {
                val cache = openCache()
                // An entry that already exists means an earlier put stored this name, and the
                // first write is kept.
                if (cache.get(name) != null) {
                    return
                }
                val editor = cache.edit(name)
                if (editor == null) {
                    throw IllegalStateException("Had two simultaneous puts for: $name")
                }
                try {
                    val file = editor.file()
                    // committed is set right after completeEdit, so the handlers below do not
                    // abort an edit that was already committed.
                    if ((writer.c as Encoder).encode(writer.d, file, writer.e_3 as Options)) {
                        DiskStore.completeEdit(editor.owner as DiskStore, editor, true)
                        editor.committed = true
                    }
                } catch (e: Throwable) {
                    // Abort failures are ignored so that the original throwable is the one
                    // rethrown.
                    if (!editor.committed) {
                        try {
                            editor.abort()
                        } catch (ignored: IOException) {
                        }
                    }
                    throw e
                }
                // Reaching the abort means encode returned false, and the uncommitted edit is
                // discarded.
                if (editor.committed) {
                    return
                }
                try {
                    editor.abort()
                } catch (ignored: IOException) {
                }
            } catch (e: IOException) {
                // Level 5 is Log.WARN.
                if (Log.isLoggable("DiskLruCacheWrapper", 5)) {
                    Log.w("DiskLruCacheWrapper", "Unable to put to disk cache", e)
                }
                return
            }
        } finally {
            (holder as LockedCache).release(name)
        }
    }

    override fun onFailure(failure: String) {
        // Shares the once-only failure path with the AdError overload.
        handleFailure(failure)
    }

    /**
     * Maps the key to its name and returns the first file of the stored entry. It returns null
     * when the name is absent or when an IOException occurs while opening or reading the cache;
     * the exception is logged at warning level, not thrown.
     */
    override fun get(key: CacheKey): File? {
        val name = (secretKey as KeyNames).nameFor(key)
        if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
            Log.v("DiskLruCacheWrapper", "Get: Obtained: $name for for Key: $key")
        }
        try {
            val value = openCache().get(name)
            if (value != null) {
                return (value.files as Array<File>)[0]
            }
        } catch (e: IOException) {
            if (Log.isLoggable("DiskLruCacheWrapper", 5)) {
                Log.w("DiskLruCacheWrapper", "Unable to get from disk cache", e)
            }
        }
        return null
    }
}
