package app.analytics

import android.os.Bundle
import android.util.Log

/** Logs analytics events. */
interface EventLogger {
    fun logEvent(origin: String, name: String, params: Bundle?)
}

/** Logs each event to the log; [events] keeps them, oldest first, as "origin/name". */
class DefaultEventLogger : EventLogger {
    @JvmField
    val events = mutableListOf<String>()

    override fun logEvent(origin: String, name: String, params: Bundle?) {
        events.add("$origin/$name")
        Log.d("FirebaseCrashlytics", "Logging event $name to Firebase Analytics with params $params")
    }
}
