/*
 * An exception with a message and an optional underlying cause.
 */
package app.exceptions

class RemoteConfigException(message: String, cause: Throwable?) : Exception(message, cause)
