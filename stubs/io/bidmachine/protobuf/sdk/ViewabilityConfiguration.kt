// Stand-in for BidMachine's SDK protobuf messages (io.bidmachine.protobuf.sdk): the viewability configuration,
// its rules and their metric requirements, with the fields and has-checks read from them.
package io.bidmachine.protobuf.sdk

class ViewabilityConfiguration(val rulesList: List<ViewabilityRule> = emptyList()) {
    companion object {
        private val DEFAULT = ViewabilityConfiguration()

        @JvmStatic
        fun getDefaultInstance() = DEFAULT
    }
}

class ViewabilityRule(
    val event: String,
    val billable: Boolean,
    val measurement: Measurement,
    val requiredMetricsList: List<RequiredMetric>,
)

class Measurement(val count: Int, val intervalMs: Long, private val timeoutMs: Long? = null) {
    val failureTimeoutMs get() = timeoutMs ?: 0L

    fun hasFailureTimeoutMs() = timeoutMs != null
}

class RequiredMetric(
    private val geometryMetric: GeometryMetric? = null,
    private val visibilityMetric: VisibilityMetric? = null,
    private val lifecycleMetric: LifecycleMetric? = null,
    private val overlapMetric: OverlapMetric? = null,
) {
    val geometry get() = geometryMetric ?: GeometryMetric()
    val visibility get() = visibilityMetric ?: VisibilityMetric()
    val lifecycle get() = lifecycleMetric ?: LifecycleMetric()
    val overlap get() = overlapMetric ?: OverlapMetric()

    fun hasGeometry() = geometryMetric != null
    fun hasVisibility() = visibilityMetric != null
    fun hasLifecycle() = lifecycleMetric != null
    fun hasOverlap() = overlapMetric != null
}

class GeometryMetric(
    val visible: Boolean = false,
    private val alpha: Double? = null,
    private val width: Int? = null,
    private val height: Int? = null,
) {
    val minAlpha get() = alpha ?: 0.0
    val minWidth get() = width ?: 0
    val minHeight get() = height ?: 0

    fun hasMinAlpha() = alpha != null
    fun hasMinWidth() = width != null
    fun hasMinHeight() = height != null
}

/**
 * An unset scope is UNRECOGNIZED here. A protobuf getter gives the enum value numbered 0 for an
 * unset field and UNRECOGNIZED only for unknown numbers. OverlapMetric's scope below does the
 * same.
 */
class VisibilityMetric(val scope: VisibilityScope = VisibilityScope.UNRECOGNIZED, val minVisiblePercentage: Double = 0.0) {
    enum class VisibilityScope { PARENT_VIEW, SCREEN, SAFE_AREA, UNRECOGNIZED }
}

class LifecycleMetric(val requiredStatesList: List<LifecycleState> = emptyList()) {
    enum class LifecycleState { HAS_WINDOW_FOCUS, UNRECOGNIZED }
}

class OverlapMetric(val scope: OverlapScope = OverlapScope.UNRECOGNIZED, val maxOverlapPercentage: Double = 0.0) {
    enum class OverlapScope { VIEW_SIBLINGS, ALL_VIEWS, WINDOWS, UNRECOGNIZED }
}
