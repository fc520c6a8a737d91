// Stand-in for AppMetrica's DeferredBatchExecutor (io.appmetrica.analytics.coreutils.internal.buffering): the two
// shrunk flush steps its tasks call; here they do nothing.
package io.appmetrica.analytics.coreutils.internal.buffering

class DeferredBatchExecutor {
    companion object {
        @JvmStatic
        fun c(executor: DeferredBatchExecutor) {}

        @JvmStatic
        fun d(executor: DeferredBatchExecutor) {}
    }
}
