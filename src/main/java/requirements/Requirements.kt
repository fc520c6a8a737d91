package requirements

enum class VisibilityScope { PARENT_VIEW, SCREEN, SAFE_AREA }

enum class OverlapScope { VIEW_SIBLINGS, ALL_VIEWS, WINDOWS }

enum class LifecycleState { HAS_WINDOW_FOCUS }

/** The view must be (or not be) visible, with at least the alpha and size given. */
class GeometryRequirement(val visible: Boolean, val minAlpha: Float?, val minWidth: Int?, val minHeight: Int?)

/** At least [minVisiblePercentage] of the view must be visible within [scope]. */
class VisibilityRequirement(val scope: VisibilityScope, val minVisiblePercentage: Float)

/** The view's window must be in every one of [states]. */
class LifecycleRequirement(val states: List<LifecycleState>)

/** At most [maxOverlapPercentage] of the view may be covered by views in [scope]. */
class OverlapRequirement(val scope: OverlapScope, val maxOverlapPercentage: Float)
