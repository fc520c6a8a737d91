package app.util

// BORROWED: the smallest MultiTypeHolder that app/launch/HttpRequest.kt and app/ads/HttpFetchTask.java read
// (the request's callback, scope, dispatcher provider and fallback result). It goes when
// app/util/MultiTypeHolder.kt comes into the build.

/** Four values whose meaning [kind] selects. */
class MultiTypeHolder(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField var fourth: Any?,
    @JvmField val kind: Int,
)
