package app.model

/** An event an element reports to its ElementListener. */
class ElementEventData(val name: String, val params: Map<String, Any?> = emptyMap())
