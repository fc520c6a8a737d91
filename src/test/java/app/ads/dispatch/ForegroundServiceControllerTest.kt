/*
 * A Robolectric test of ForegroundServiceController on a created TunService. Starting foreground
 * posts notification id 1 on the whale_service channel. The notification is titled with the app
 * name while NotificationState holds null, and is retitled after NotificationState receives
 * params. NotificationState is shared across tests, so it is reset before and after.
 */
package app.ads.dispatch

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import app.remote.NotificationState
import net.talnetia.app.service.TunService
import net.talnetia.app.service.models.NotificationParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForegroundServiceControllerTest {
    private val tun = Robolectric.buildService(TunService::class.java).create()
    private val service = tun.get()

    private fun title() = shadowOf(service).lastForegroundNotification?.extras?.getString(Notification.EXTRA_TITLE)

    @Test
    fun notificationShowsTheAppNameUntilTheClientGivesATitle() {
        NotificationState.update(null)
        val controller = ForegroundServiceController(service)
        controller.startForeground()
        assertEquals(1, shadowOf(service).lastForegroundNotificationId)
        assertEquals("Talnetia", title())
        val channel = service.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("whale_service")
        assertEquals("Talnetia Service", channel.name)

        NotificationState.update(NotificationParams("Connected", "1 MB", "Stop"))
        // The new title does not arrive synchronously, so this polls for up to ten seconds, idling
        // the main looper on each round.
        val deadline = System.currentTimeMillis() + 10_000
        while (title() != "Connected" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Connected", title())
        // The controller is stopped and the service destroyed before the shared state is cleared.
        controller.stop()
        tun.destroy()
        NotificationState.update(null)
    }
}
