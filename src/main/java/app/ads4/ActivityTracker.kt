package app.ads4

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedHashSet

/**
 * Keeps the set of started activities, the app's foreground flag and the count of
 * moves to the background up to date.
 */
class ActivityTracker(
    val activities: LinkedHashSet<Activity>
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        /*Do nothing*/
    }

    override fun onActivityStarted(activity: Activity) {
        // The set holds each activity once, so a repeated start adds no duplicate.
        activities += activity
        net.talnetia.app.Application.isForeground = true
    }

    override fun onActivityResumed(activity: Activity) {
        /*Do nothing*/
    }

    override fun onActivityPaused(activity: Activity) {
        /*Do nothing*/
    }

    override fun onActivityStopped(activity: Activity) {
        activities -= activity
        net.talnetia.app.Application.isForeground = activities.isNotEmpty()

        // A stop caused by rotation or another configuration change is not counted as a move to
        // the background.
        if (activities.isEmpty() && !activity.isChangingConfigurations) {
            ++net.talnetia.app.Application.backgroundCount
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        /*Do nothing*/
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removing again does nothing if the stop already did; the flag follows whatever remains
        // in the set.
        activities -= activity
        net.talnetia.app.Application.isForeground = activities.isNotEmpty()
    }
}
