package json

/**
 * How values are written as JSON: object encoders give an object's fields, value encoders a
 * single value; the fallback encodes any other object; null fields are left out when [ignoreNulls].
 */
class JsonEncoderSettings(
    @JvmField val objectEncoders: Map<Class<*>, (Any) -> Map<String, Any?>>,
    @JvmField val valueEncoders: Map<Class<*>, (Any) -> Any?>,
    @JvmField val fallbackEncoder: ((Any) -> Map<String, Any?>)?,
    @JvmField val ignoreNulls: Boolean,
)
