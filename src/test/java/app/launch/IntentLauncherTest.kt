/*
 * Checks IntentLauncher. A tel: URL is reported as SUCCESS and started as an ACTION_VIEW activity,
 * and a URI with no scheme is reported as INVALID_URI.
 */
package app.launch

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.util2.ProcessInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntentLauncherTest {
    @Test
    fun otherSchemeIsViewedAndNoSchemeIsInvalid() {
        val app = RuntimeEnvironment.getApplication()
        val results = ArrayList<ProcessInput>()
        IntentLauncher.launchUrl(app, "tel:123") { results += it }
        IntentLauncher.launch(app, Uri.parse("no-scheme"), { results += it as ProcessInput })
        // Results are posted to the main looper, so they arrive only after it is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(ProcessInput.SUCCESS, ProcessInput.INVALID_URI), results)
        // The activity Robolectric records for the tel: URL is an ACTION_VIEW intent that carries
        // the URI as its data.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to Uri.parse("tel:123"), started.action to started.data)
    }
}
