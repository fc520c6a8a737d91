package net.talnetia.app

import app.ads4.ActivityTracker
import app.core.AppHolder
import app.logging.AppLogger
import java.util.LinkedHashSet

class Application : android.app.Application() {
    override fun onCreate() {
        super.onCreate()
        AppHolder.application = this
        AppLogger.application = this
        registerActivityLifecycleCallbacks(ActivityTracker(LinkedHashSet()))
    }

    companion object {
        /** True while any activity of the app is started. */
        @Volatile
        @JvmStatic
        var isForeground: Boolean = false

        /** How many times the app went to the background. */
        @Volatile
        @JvmStatic
        var backgroundCount: Int = 0
    }
}
