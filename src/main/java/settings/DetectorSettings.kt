package settings

/** A blank-creative check: its kind and the score threshold it judges by. */
class DetectorSettings(@JvmField val type: DetectorType, @JvmField val threshold: Float)

/** The kinds of blank-creative checks. */
enum class DetectorType { DOMINANT_COLOR, LUMA_DEVIATION, EDGE_DENSITY }
