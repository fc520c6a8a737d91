package handlers

/** An ad error reported to BidMachine's process callback: a code and a message. */
class AdError2(@JvmField val code: Int, @JvmField val message: String?) {
    val errorCode: Int get() = code

    val errorMessage: String? get() = message

    /** [base]'s error with a more precise [message]; [subCode] -1 keeps its code. */
    constructor(base: AdError2, subCode: Int, message: String?) : this(if (subCode == -1) base.code else subCode, message)

    override fun toString() = "AdError2($code, $message)"

    companion object {
        @JvmField val NoFill = AdError2(2, "No fill")
        @JvmField val InternalUnknownError = AdError2(0, "Internal unknown error")

        /** A request parameter the ad needs is missing. */
        @JvmStatic
        fun missingField(name: String) = AdError2(InternalUnknownError.code, "Missing $name")

        @JvmStatic
        fun withMessage(message: String) = AdError2(InternalUnknownError.code, message)

        /** An internal error described by [message]. */
        @JvmStatic
        fun fromMessage(message: String) = AdError2(InternalUnknownError.code, message)

        /** An internal error described by [message] and the [error] that caused it. */
        @JvmStatic
        fun fromThrowable(message: String, error: Throwable) = AdError2(InternalUnknownError.code, "$message: $error")
    }
}
