package errors

/** A value could not be encoded. */
class EncodingException(message: String) : java.io.IOException(message)
