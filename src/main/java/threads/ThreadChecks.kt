package threads

import android.os.Looper

object ThreadChecks {
    /** Throws when called on the main thread. */
    @JvmStatic
    fun checkBackgroundThread() {
        check(Looper.getMainLooper() != Looper.myLooper()) { "Must not be called on the main thread" }
    }
}
