package tracing

/** The name a traced piece of work is logged under. */
data class TraceTag(val name: String)
