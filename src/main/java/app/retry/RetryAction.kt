package app.retry

/**
 * What a loader does after a failed load: [type] 0 retries after [retryDelayMs], 1 retries and resets
 * the error count, 2 gives up, 3 gives up for good.
 */
class RetryAction(@JvmField val type: Int, @JvmField val retryDelayMs: Long, @JvmField val fatal: Boolean) {
    fun isRetry(): Boolean = type == 0 || type == 1
}
