package activity

import android.app.Activity
import java.lang.ref.WeakReference

/** Holds the activity in front, as far as the ad code has been told. */
object ActivityTracker {
    @JvmStatic
    var currentActivity: WeakReference<Activity>? = null
}
