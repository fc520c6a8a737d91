package pn

import android.content.ComponentName

/** The app's components that notifications open. */
object AppComponents {
    /** The launcher activity. */
    val launcher = ComponentName("net.talnetia.app", "net.talnetia.app.MainActivity")
}
