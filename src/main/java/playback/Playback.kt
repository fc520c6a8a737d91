package playback

import android.os.Handler
import android.os.Looper
import io.bidmachine.media3.common.b_2
import java.util.ArrayDeque

/** Told of each frame the sink renders. */
fun interface FrameListener {
    fun onFrameRendered(presentationTimeUs: Long)
}

/** Values keyed by presentation time, oldest first. */
class TimedQueue {
    private val times = ArrayDeque<Long>()
    private val values = ArrayDeque<Any?>()

    fun size(): Int = values.size

    fun pollFirst(): Any? {
        times.pollFirst()
        return values.pollFirst()
    }

    fun add(time: Long, value: Any?) {
        times.add(time)
        values.add(value)
    }
}

/** Makes the handler the sink's resets are posted to. */
fun interface HandlerFactory {
    fun createHandler(looper: Looper?, callback: Handler.Callback?): Handler
}

/** The video graph frames go through. */
fun interface VideoGraph {
    fun initialize()
}

/** Frame-release pacing: frame counts and times, output mode and speed. */
class ReleaseHelper {
    @JvmField var frameIndex = 0L
    @JvmField var lastAdjustedTime = -1L
    @JvmField var lastFrameTime = -1L
    @JvmField var outputMode = 0
    @JvmField var refreshes = 0

    fun refresh(force: Boolean) {
        if (force) refreshes++
    }
}

class ReleaseControl {
    @JvmField val helper = ReleaseHelper()
    @JvmField var lastPresentationTime = 0L
    @JvmField var initialPositionTime = 0L
    @JvmField var joinDeadline = 0L
    @JvmField var firstFrameState = 0
    @JvmField var playbackSpeed = 1f

    fun setFirstFrameState(state: Int) {
        firstFrameState = state
    }

    fun setPlaybackSpeed(speed: Float) {
        playbackSpeed = speed
    }
}

/** Counts of frames (a: released, b: dropped). */
class FrameCounts {
    @JvmField var a = 0
    @JvmField var b = 0
}

class FrameTimeline {
    @JvmField val sizeQueue = TimedQueue()
    @JvmField val offsetQueue = TimedQueue()
    @JvmField val frameCounts = FrameCounts()
    @JvmField var lastFrameTime = 0L
}

class FrameControl {
    @JvmField val releaseControl = ReleaseControl()
    @JvmField val timeline = FrameTimeline()
    @JvmField val pendingFrames = ArrayDeque<Long>()
    @JvmField var listener: FrameListener? = null
    @JvmField var streamOffset = 0L
    @JvmField var bufferOffset = 0L

    fun setOffsets(streamOffset: Long, bufferOffset: Long) {
        this.streamOffset = streamOffset
        this.bufferOffset = bufferOffset
    }
}

/** The rest of a reset, run on the sink's handler. */
class ResetTask(private val state: PlayerState) : Runnable {
    override fun run() {
        state.resets++
    }
}

/** The sink could not take a format. */
class SinkException(cause: Throwable, @JvmField val format: b_2) : Exception(cause)
