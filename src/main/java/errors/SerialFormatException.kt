package errors

/** A message that does not fit its serial format. */
open class SerialFormatException(message: String) : IllegalArgumentException(message)
