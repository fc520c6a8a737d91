package configerror

open class ConfigException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** A failure on the client side of a config fetch. */
class ConfigClientException(message: String, cause: Throwable?) : ConfigException(message, cause)
