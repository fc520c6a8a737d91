package app.channels

import android.content.Context
import android.os.Handler
import android.os.Looper

/** The PayDirect plugin's state: the application context and the main-thread handler replies go through. */
class PayDirectPlugin(@JvmField val appContext: Context) {
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
}
