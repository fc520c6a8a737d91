package events

import io.bidmachine.TrackEventType
import io.bidmachine.protobuf.InitResponse
import java.util.EnumMap

object DispatchingCallback {
    /** Files each event's URLs under its tracked type; events of unknown types are skipped. */
    @JvmStatic
    fun putEvents(target: EnumMap<TrackEventType, Any>, events: List<InitResponse.Event>) {
        for (event in events) {
            val type = TrackEventType.values().firstOrNull { it.getActionValue() == event.type } ?: continue
            target[type] = event.urls
        }
    }
}
