package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Receives property-change broadcasts; [registered] once it is registered. */
open class PropertyChangeReceiver : BroadcastReceiver() {
    @JvmField
    var registered = false

    override fun onReceive(context: Context?, intent: Intent?) {}
}
