/*
 * Tests ScheduledTaskExecutor on the default dispatcher. A scheduled Runnable runs once after its
 * delay unless it is cancelled. Scheduling the same Runnable again replaces its earlier run, and
 * delayedTasks, keyed by the Runnable, is empty once nothing is pending.
 */
package tasks

import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class ScheduledTaskExecutorTest {
    private val executor = ScheduledTaskExecutor(Dispatchers.Default)

    @Test
    fun runsAfterTheDelayUnlessCancelled() {
        val runs = AtomicInteger()
        val task = Runnable { runs.incrementAndGet() }
        // Adds 100, so a run of the cancelled task would make the total 101 instead of 1.
        val cancelled = Runnable { runs.addAndGet(100) }
        executor.schedule(50, task)
        executor.schedule(50, cancelled)
        executor.cancel(cancelled)
        Thread.sleep(300)
        assertEquals(1, runs.get())
        assertTrue(executor.delayedTasks.isEmpty())
    }

    @Test
    fun reschedulingReplacesTheEarlierRun() {
        val runs = AtomicInteger()
        val task = Runnable { runs.incrementAndGet() }
        executor.schedule(30, task)
        // The same Runnable is scheduled again with 300 ms, so at 150 ms the 30 ms run must not
        // have happened.
        executor.schedule(300, task)
        Thread.sleep(150)
        assertEquals("the first schedule was replaced", 0, runs.get())
        assertTrue(executor.delayedTasks.containsKey(task))
        // By about 550 ms the 300 ms run has fired exactly once and its entry is gone.
        Thread.sleep(400)
        assertEquals(1, runs.get())
        assertTrue(executor.delayedTasks.isEmpty())
    }
}
