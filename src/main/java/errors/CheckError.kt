package errors

/** A viewability check that could not go on: its message and code. */
class CheckError(message: String, val code: Int) : Exception(message)
