package callbacks

import android.content.BroadcastReceiver
import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** Unregisters [receiver] from [context] once the receiving flow closes. */
class ReceiverCloseAction(val scope: CoroutineScope, val context: Context, val receiver: BroadcastReceiver) : () -> Unit {
    override fun invoke() {
        context.unregisterReceiver(receiver)
    }
}
