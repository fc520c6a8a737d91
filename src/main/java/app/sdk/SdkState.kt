package app.sdk

import android.content.Context

/** The SDK's current session, if one was started. */
object SdkState {
    @JvmField
    @Volatile
    var session: Session? = null

    /** A started session; [b] is its context. */
    class Session(@JvmField val b: Context?)
}
