/*
 * Runnable that runs one of two static DeferredBatchExecutor operations on a captured executor,
 * chosen by the mode fixed at construction.
 */
package metrics.batching;

import io.appmetrica.analytics.coreutils.internal.buffering.DeferredBatchExecutor;

public final class BatchFlushTask implements Runnable {
    public final int mode;
    public final DeferredBatchExecutor that;

    public BatchFlushTask(DeferredBatchExecutor deferredBatchExecutor, int mode) {
        this.mode = mode;
        this.that = deferredBatchExecutor;
    }

    @Override
    public final void run() {
        // Mode 0 runs c; any other mode, negatives included, runs d.
        switch (this.mode) {
            case 0:
                DeferredBatchExecutor.c(this.that);
                return;
            default:
                DeferredBatchExecutor.d(this.that);
                return;
        }
    }
}
