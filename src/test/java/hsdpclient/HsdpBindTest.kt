/*
 * Checks under Robolectric that a ConnectionManager runs a task given to it through
 * DispatchRunnable once its bound service connects. The shadow application is told which Binder
 * answers a bind to the hsdp component, and the manager wraps that binder in an IInterface.
 */
package hsdpclient

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.IInterface
import android.os.Looper
import com.google.common.util.concurrent.DispatchRunnable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HsdpBindTest {
    @Test
    fun queuedTaskRunsOnceTheServiceConnects() {
        val app = RuntimeEnvironment.getApplication()
        val name = ComponentName("hsdp", "HsdpService")
        val binder = Binder()
        shadowOf(app).setComponentNameAndServiceForBindService(name, binder)
        val manager = ConnectionManager(app, Intent().setComponent(name)) { b -> IInterface { b } }
        var runs = 0
        DispatchRunnable(5, manager, Runnable { runs++ }).run()
        // The connection is delivered through the main looper, so the task has not run before the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, runs)
        // The service the manager holds wraps the same Binder the shadow handed out, and the
        // binding flag is cleared once connected.
        assertEquals(binder, manager.service!!.asBinder())
        assertFalse(manager.binding)
    }
}
