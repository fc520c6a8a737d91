package vastsession

/** A VAST request's session; [activityRef] is the activity showing it, if any. */
class VastSession {
    @JvmField var activityRef: activityrefs.ActivityRef? = null
}

/** What a VAST activity does on an error. */
enum class ErrorState { CLOSE, SKIP }
