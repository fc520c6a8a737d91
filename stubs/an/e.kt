// Stand-in for a shrunk callbackFlow producer (an.e, kind 11): registers a broadcast receiver on the
// context for the actions the handler adds to its IntentFilter, sends true for SCREEN_ON and false for
// any other action, and unregisters when the flow ends.
package an

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class e(val handler: (Any?) -> Any?, val context: Context, completion: Any?, val kind: Int) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val filter = IntentFilter().also { handler(it) }
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                scope.trySend(intent.action == Intent.ACTION_SCREEN_ON)
            }
        }
        context.registerReceiver(receiver, filter)
        scope.awaitClose { context.unregisterReceiver(receiver) }
    }
}
