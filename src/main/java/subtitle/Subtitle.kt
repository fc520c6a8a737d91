package subtitle

/** Subtitle cues over time (media3's Subtitle). */
interface Subtitle {
    fun getNextEventTimeIndex(timeUs: Long): Int

    fun getEventTimeCount(): Int

    fun getEventTime(index: Int): Long

    fun getCues(timeUs: Long): List<Any?>
}
