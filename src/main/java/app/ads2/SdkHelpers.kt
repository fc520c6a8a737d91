package app.ads2

import ads_mobile_sdk.GmaError
import time.TimeUnit2
import time.TimeUtil

object SdkHelpers {
    /** The default of a duration flag. */
    @JvmStatic
    fun durationFlag(amount: Int, unit: TimeUnit2, name: String): TimeUtil = TimeUtil.of(amount.toLong(), unit)

    /** A failure's message. */
    @JvmStatic
    fun errorMessage(failure: Any?): String = (failure as? GmaError)?.message ?: failure.toString()
}
