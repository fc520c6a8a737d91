package bidding

import ads_mobile_sdk.sy2
import kotlinx.coroutines.CoroutineScope

/**
 * Hands one RTB adapter's entry (its name and signal message) to the signal manager. The format owner, all
 * entries, the unit format and the ad size go with it in the shrunk form; [completion] is its slot.
 */
class AdapterTask(
    val manager: sy2,
    val entry: Map.Entry<*, *>,
    val formatOwner: Any?,
    val entries: Map<*, *>,
    val unitInfo: Any?,
    val adSize: Any?,
    completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        manager.a(entry.key, entry.value)
        return Unit
    }
}
