package app.stats

import androidx.datastore.preferences.core.longPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Daily-count bookkeeping: the day format of the stored date sets and the key of their count. */
object DayTracker {
    val countKey = longPreferencesKey("count")

    fun formatDay(timeMillis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timeMillis))
}
