// Stand-in for AppMetrica's DeferredBatchExecutor (io.appmetrica.analytics.coreutils.internal.buffering): the two
// shrunk flush steps its tasks call; each counts its calls.
package io.appmetrica.analytics.coreutils.internal.buffering

class DeferredBatchExecutor {
    @JvmField var flushes = 0
    @JvmField var scheduledFlushes = 0

    companion object {
        @JvmStatic
        fun c(executor: DeferredBatchExecutor) {
            executor.flushes++
        }

        @JvmStatic
        fun d(executor: DeferredBatchExecutor) {
            executor.scheduledFlushes++
        }
    }
}
