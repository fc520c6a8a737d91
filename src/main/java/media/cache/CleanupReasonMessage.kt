/*
 * Produces, per fixed index, the log text saying why cache cleanup ran or was skipped.
 */
package media.cache

internal class CleanupReasonMessage(val index: Int) : Function0<String> {

    override fun invoke(): String {
        // Indexes above 2, and negatives, fall to the new-session text.
        return when(index) {
            0 -> "Cleanup is skipped due to empty eviction policy list"
            1 -> "Cleanup is triggered by cache started event"
            2 -> "Cleanup is triggered by low disk space event"
            else -> "Cleanup is triggered by new session event"
        }
    }

    /**
     * One shared instance for each index from 0 to 3.
     */
    companion object {
        val EMPTY_POLICY = CleanupReasonMessage(0)
        val CACHE_STARTED = CleanupReasonMessage(1)
        val LOW_DISK_SPACE = CleanupReasonMessage(2)
        val NEW_SESSION = CleanupReasonMessage(3)
    }

}
