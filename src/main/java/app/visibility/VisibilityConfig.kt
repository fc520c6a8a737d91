package app.visibility

/** How much of an ad must show, and for how long, to count as visible. */
class VisibilityConfig(@JvmField val minVisiblePercent: Int, @JvmField val minVisibleMs: Long) {
    companion object {
        @JvmField
        val lazyInstance: Lazy<VisibilityConfig> = lazy { VisibilityConfig(50, 1000) }
    }
}
