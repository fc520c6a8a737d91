package sessions

/** A Firebase-sessions event: its type and session id. */
class SessionEvent(@JvmField val eventType: EventType, @JvmField val sessionId: String) {
    enum class EventType { EVENT_TYPE_UNKNOWN, SESSION_START }
}
