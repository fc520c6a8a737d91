package time

import java.util.concurrent.TimeUnit

/** Units of duration flags. */
enum class TimeUnit2(@JvmField val unit: TimeUnit) {
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
}
