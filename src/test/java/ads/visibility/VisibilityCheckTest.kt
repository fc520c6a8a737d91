/*
 * Tests VisibilityCheck driving a VisibilityTracker on virtual time. The track helper points
 * Dispatchers.Main at a test dispatcher on runTest's scheduler, so delays cost no real time. It
 * also gives the tracker a schedule of 3 checks at the given interval. A passing round must end
 * COMPLETE after 3 attempts and 300 virtual ms. A failing check cancels the tracker, and a zero
 * interval fails it with a message.
 */
package ads.visibility

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.function.Predicate

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class VisibilityCheckTest {
    private val view = View(RuntimeEnvironment.getApplication())

    private fun TestScope.track(intervalMs: Long, vararg checks: Predicate<View>): VisibilityTracker {
        // Main must share testScheduler, or advanceUntilIdle would not run the tracker's delayed
        // checks.
        Dispatchers.setMain(StandardTestDispatcher(testScheduler))
        val tracker = VisibilityTracker(view, VisibilityTracker.Config(checks.toList(), VisibilityTracker.Schedule(3, intervalMs)), this)
        return tracker
    }

    /**
     * Restores the real Main dispatcher so that the next test's setMain starts clean.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun roundCompletesAfterMaxChecks() = runTest {
        // The throwing second check does not keep the round from completing.
        val tracker = track(100, Predicate { true }, Predicate { throw IllegalStateException() })
        VisibilityCheck(0, 100, tracker).execute()
        advanceUntilIdle()
        assertEquals(VisibilityTracker.Status.COMPLETE, tracker.status)
        assertEquals(3, tracker.attempts.get())
        // 3 attempts at 100 ms each end at virtual time 300.
        assertEquals(300, testScheduler.currentTime)
    }

    @Test
    fun failingCheckCancelsAndNonPositiveIntervalFails() = runTest {
        val failing = track(100, Predicate { false })
        VisibilityCheck(0, 0, failing).execute()
        // The status changes inside execute itself, before any virtual time passes.
        assertEquals(VisibilityTracker.Status.CANCELLED, failing.status)

        val noInterval = track(0, Predicate { true })
        VisibilityCheck(0, 0, noInterval).execute()
        // A non-positive interval is refused when scheduling, and the message is kept on the
        // tracker's error.
        assertEquals(VisibilityTracker.Status.FAILED, noInterval.status)
        assertEquals("Can't schedule check - intervalMs must be greater than 0", noInterval.error?.message)
    }
}
