package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.ProducerScope

/** Sends each broadcast intent it receives to [scope]. */
class ChannelBroadcastReceiver(val scope: ProducerScope<Any?>, val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        scope.trySend(intent)
    }
}
