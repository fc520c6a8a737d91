/*
 * Runs h with different integer arguments and reads the shared SessionManager paused flag after
 * each run, so the order of the runs matters. The final run must throw
 * FirebaseCrashlyticsTestCrash.
 */
package androidx.camera.core.processing

import io.bidmachine.SessionManager
import io.flutter.plugins.firebase.crashlytics.FirebaseCrashlyticsTestCrash
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class HTest {
    @Test
    fun sessionKindsPauseAndResumeAndKind23Crashes() {
        h(11).run()
        assertTrue(SessionManager.get().isPaused)
        h(10).run()
        assertFalse(SessionManager.get().isPaused)
        assertThrows(FirebaseCrashlyticsTestCrash::class.java) { h(23).run() }
    }
}
