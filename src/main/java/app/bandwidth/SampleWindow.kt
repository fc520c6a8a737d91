package app.bandwidth

/** The sliding window of bandwidth samples the estimate is taken from. */
class SampleWindow {
    @JvmField val samples = ArrayList<LongArray>()
    @JvmField var sortOrder = -1
    @JvmField var nextIndex = 0
    @JvmField var totalWeight = 0
}
