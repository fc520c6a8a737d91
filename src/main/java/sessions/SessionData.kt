package sessions

import java.util.UUID

/** One app session: its id, the first session's id, its index and start time. */
data class SessionDetails(val sessionId: String, val firstSessionId: String, val sessionIndex: Int, val sessionStartTimestampUs: Long)

/** The stored session data: the current session, when the app went to the background, and the process data. */
data class SessionData(val sessionDetails: SessionDetails, val backgroundTime: Long?, val processDataMap: Map<String, Any?>?)

/** Makes sessions: a new id each time, the first id and the index carried on from [current]. */
class SessionGenerator(private val clockUs: () -> Long = { System.currentTimeMillis() * 1000 }) {
    fun newSession(current: SessionDetails?): SessionDetails {
        val id = UUID.randomUUID().toString().replace("-", "").lowercase()
        return SessionDetails(id, current?.firstSessionId ?: id, current?.sessionIndex?.plus(1) ?: 0, clockUs())
    }
}
