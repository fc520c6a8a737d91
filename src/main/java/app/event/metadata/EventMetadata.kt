/*
 * Value holder for a session id, a timestamp and custom string key-value pairs.
 */
package app.event.metadata

data class EventMetadata(
	val sessionId: String,
	val timestamp: Long,
	val additionalCustomKeys: Map<String, String>
)
