package mlerrors

/** An ML task's failure. */
class MlTaskException(message: String, cause: Throwable?) : Exception(message, cause)
