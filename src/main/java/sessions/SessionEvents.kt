/*
 * Turns a session event into a JSON string.
 */
package sessions

/** The session-event JSON encoder. */
object SessionEvents {
    @JvmField
    val ENCODER = Encoder()

    class Encoder {
        // An event of SESSION_START with id ab encodes as
        // {"event_type":"SESSION_START","session_id":"ab"}.
        fun encode(event: SessionEvent): String = com.google.gson.JsonObject().apply {
            addProperty("event_type", event.eventType.name)
            addProperty("session_id", event.sessionId)
        }.toString()
    }
}
