/*
 * Signals a serialization format error carrying only a message.
 */
package app.serialization

import errors.SerialFormatException

class MessageException(message: String) : SerialFormatException(
  message,
)
