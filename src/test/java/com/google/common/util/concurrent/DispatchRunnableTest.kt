/*
 * Each DispatchRunnable constructor selects a different job. The jobs are handing a future's
 * outcome to a callback, counting down before a task runs, passing signals to a callback, draining
 * a serial executor's queue and cleaning up enqueued references. Each test builds one variant and
 * calls run directly on the test thread.
 */
package com.google.common.util.concurrent

import io.appmetrica.analytics.impl.sp
import mlcore.CleanupRef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import serialexec.SerialExecutor
import serialexec.WorkerState
import signalcollection.SignalHolder
import java.lang.ref.ReferenceQueue
import java.util.Collections

class DispatchRunnableTest {
    @Test
    fun callbackGetsTheTaskFailureUnwrapped() {
        val seen = ArrayList<Any?>()
        val callback = object : FutureCallback<Any?> {
            override fun onSuccess(result: Any?) { seen.add(result) }
            override fun onFailure(t: Throwable) { seen.add(t.message) }
        }
        // The callback gets the failure's own message, not a wrapping exception, while a success
        // value passes through unchanged.
        DispatchRunnable(callback, Futures.immediateFailedFuture<Any>(IllegalStateException("boom")), false, 0).run()
        DispatchRunnable(callback, Futures.immediateFuture("ok"), false, 0).run()
        assertEquals(listOf("boom", "ok"), seen)
    }

    @Test
    fun countdownRunsTheTaskFromTheThirdRun() {
        val task = sp(null, null, null, 0)
        val countdown = DispatchRunnable(3, task)
        // With a count of 3, the first two runs only count down.
        countdown.run(); countdown.run()
        assertFalse(task.ran)
        countdown.run()
        assertTrue(task.ran)
    }

    @Test
    fun emptySignalsGiveAnEmptyString() {
        val got = ArrayList<String>()
        // An empty SignalHolder is delivered as the empty string.
        DispatchRunnable(22, signalcallbacks.SignalCallback { got.add(it) }, SignalHolder()).run()
        assertEquals(listOf(""), got)
    }

    @Test
    fun serialWorkerDrainsTheQueueInOrderAndGoesIdle() {
        // A no-op dispatcher leaves queued tasks waiting until the test runs the worker itself.
        val executor = SerialExecutor { }
        val order = ArrayList<Int>()
        executor.execute { order.add(1) }
        executor.execute { order.add(2) }
        DispatchRunnable(executor as java.util.concurrent.Executor, 2).run()
        assertEquals(listOf(1, 2), order)
        assertEquals(WorkerState.IDLE, executor.state)
    }

    @Test
    fun cleanupRunsForEachEnqueuedReference() {
        val queue = ReferenceQueue<Any>()
        val refs = Collections.synchronizedSet(HashSet<CleanupRef>())
        var cleaned = 0
        val ref = CleanupRef(Any(), queue, refs) { cleaned++ }
        refs.add(ref)
        // enqueue puts the reference on the queue by hand, so cleanup can run without waiting for
        // garbage collection.
        ref.enqueue()
        DispatchRunnable(24, queue, refs).run()
        assertEquals(1, cleaned)
    }
}
