/*
 * Tests two InitTaskRunner jobs. Job 11 stores the first launch time under "first_app_launch_ms"
 * in the default shared preferences only when that key is absent. Job 14 asks the ConsentCallback
 * for consent only when the consent string is non-empty.
 */
package app.tasks2

import android.preference.PreferenceManager
import app.mraid.ConsentCallback
import consumer.ValueConsumer
import io.bidmachine.x1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InitTaskRunnerTest {
    @Test
    fun sdkInitWritesFirstLaunchTimeOnce() {
        val context = RuntimeEnvironment.getApplication()
        val first = x1(x1.Value(null))
        InitTaskRunner(11, first, context).run()
        val stored = PreferenceManager.getDefaultSharedPreferences(context).getLong("first_app_launch_ms", 0L)
        // After the first run the task is marked started, and a positive timestamp has been stored
        // and copied into z_2.
        assertTrue(first.started && stored > 0L)
        assertEquals(stored, first.z_2)

        // The short sleep means that a second write would produce a different time, so an
        // unchanged value proves it was read and not rewritten.
        Thread.sleep(5)
        val next = x1(x1.Value(null))
        InitTaskRunner(11, next, context).run()
        assertEquals(stored, next.z_2)
        assertEquals(stored, PreferenceManager.getDefaultSharedPreferences(context).getLong("first_app_launch_ms", 0L))
    }

    @Test
    fun consentIsRequestedOnlyWithAConsentString() {
        val asked = ArrayList<String>()
        val callback = object : ConsentCallback({ _, _ -> }) {
            override fun request(consentString: String, consumer: ValueConsumer) {
                asked += consentString
            }
        }
        // The empty string triggers no request; only "CP-consent" reaches request.
        listOf("", "CP-consent").forEach { InitTaskRunner(14, callback, it).run() }
        assertEquals(listOf("CP-consent"), asked)
    }
}
