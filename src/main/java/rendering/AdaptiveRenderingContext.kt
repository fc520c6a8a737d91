package rendering

/** What adaptive rendering chose: its result, phase, component, duration and the algorithms it ran. */
class AdaptiveRenderingContext(
    val result: Number,
    val phase: Number,
    val component: String,
    val duration: Number,
    val algorithms: List<*>,
)
