package dash

/** The URL of a media segment. */
class SegmentUri(@JvmField val url: String)
