package logutil

/** The log helper under the name the ad code imports. */
typealias LogHelper = app.media.util.CoroutineIntrinsics
