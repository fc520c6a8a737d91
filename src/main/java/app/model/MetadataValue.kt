package app.model

/** A metadata value set on a target, as text. */
data class MetadataValue(val text: String?, val type: String?, val extra: Any?)
