package handlers

/** An ad error reported to BidMachine's process callback: a code and a message. */
class AdError2(@JvmField val code: Int, @JvmField val message: String?) {
    val errorCode: Int get() = code

    val errorMessage: String? get() = message

    override fun toString() = "AdError2($code, $message)"

    companion object {
        @JvmField val NoFill = AdError2(2, "No fill")
        @JvmField val InternalUnknownError = AdError2(0, "Internal unknown error")

        /** A request parameter the ad needs is missing. */
        @JvmStatic
        fun missingField(name: String) = AdError2(InternalUnknownError.code, "Missing $name")

        @JvmStatic
        fun withMessage(message: String) = AdError2(InternalUnknownError.code, message)
    }
}
