package app.bandwidth

import android.content.Context

/**
 * Estimates bandwidth from transfer samples. A network-type change (DispatchRunnable opcode 18)
 * resets it to the initial estimate for the new type, taken from [initialEstimates] or [DEFAULT_ESTIMATE].
 */
class BandwidthMeter(
    @JvmField val context: Context?,
    @JvmField val resetOnNetworkTypeChange: Boolean,
    private val initialEstimates: Map<Int, Long> = emptyMap(),
) {
    @JvmField var networkType = 0
    @JvmField var countryCode: String? = null
    @JvmField var bitrateEstimate = 0L
    @JvmField var streamCount = 0
    @JvmField var sampleStartTimeMs = 0L
    @JvmField var sampleBytesTransferred = 0L
    @JvmField var totalBytesTransferred = 0L
    @JvmField var totalElapsedTimeMs = 0L
    @JvmField val sampleWindow = SampleWindow()
    @JvmField val sampleListeners = ArrayList<(Int, Long, Long) -> Unit>()

    fun initialBitrateEstimate(networkType: Int): Long = initialEstimates[networkType] ?: DEFAULT_ESTIMATE

    fun notifyBandwidthSample(elapsedMs: Int, bytes: Long, bitrateEstimate: Long) {
        sampleListeners.forEach { it(elapsedMs, bytes, bitrateEstimate) }
    }

    companion object {
        const val DEFAULT_ESTIMATE = 1_000_000L
    }
}
