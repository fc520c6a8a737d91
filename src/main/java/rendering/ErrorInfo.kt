package rendering

/** A rendering failure's detail message. */
class ErrorInfo(@JvmField val errorDetail: String?)
