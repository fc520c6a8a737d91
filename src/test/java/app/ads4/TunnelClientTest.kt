package app.ads4

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import app.connection.BinderConnection
import app.remote.CallbackStub
import app.remote.EventListener2
import app.remote.LocalResultListener
import app.remote.RemoteInterface
import app.remote.RemoteServiceProxy
import app.remote.ResultListener
import app.remote.ResultStub
import app.remote.StartedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import net.talnetia.app.service.models.NotificationParams
import net.talnetia.app.service.models.TunOptions
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tunnel service in this process: the core answers "fetchPing" with {"data":42} in two chunks. */
class LocalRemote : Binder(), RemoteInterface {
    val requests = ArrayList<String>()

    init {
        attachInterface(this, RemoteInterface.DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this
    override fun performAction(data: String, callback: CallbackStub) {
        requests += data
        val done = object : app.remote.LocalStartedListener() {
            override fun onComplete() {}
        }
        callback.sendChunk("{\"data\":4", false, done)
        callback.sendChunk("2}", true, done)
    }
    override fun startService(options: TunOptions, l: Long, result: ResultListener) = result.onResult(1)
    override fun getTunnelState() = """{"state":"running","reachable":true}"""
    override fun isReady() = true
    override fun quickStart(initParamsString: String, setupParamsString: String, callback: CallbackStub, onStarted: StartedListener) = Unit
    override fun updateNotification(params: NotificationParams?) = Unit
    override fun stopService(result: ResultListener) = Unit
    override fun setEventListener(listener: EventListener2?) = Unit
    override fun acceptDisclosure(flagA: Boolean, flagB: Boolean) = false
    override fun getRunTime() = 0L
    override fun getUptime() = -1L
    override fun updateEventConfig(data: String) = Unit
    override fun setPresence(data: String) = Unit
    override fun drainEvents() = "[]"
    override fun applySessionPolicy(data: String) = false
}

@RunWith(RobolectricTestRunner::class)
class TunnelClientTest {
    private val serviceName = ComponentName("net.talnetia.app", "net.talnetia.app.service.RemoteService")

    @Before
    fun dropConnection() = NetworkProbe.reset()

    /** Runs [block] off the main thread while the main looper delivers the service connection. */
    private fun <T> withLooper(block: suspend () -> T): T {
        val call = CoroutineScope(Dispatchers.Default).async { block() }
        while (!call.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { call.await() }
    }

    @Test
    fun networkProbeCallsTheBoundService() {
        val remote = LocalRemote()
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(serviceName, remote)

        assertEquals(42L, withLooper { NetworkProbe.measurePing() })
        assertEquals("fetchPing", JSONObject(remote.requests.single()).getString("method"))
        assertEquals("""{"state":"running","reachable":true}""", withLooper { NetworkProbe.getStatusJson() })
        assertTrue(withLooper { NetworkProbe.isReachable() })
        assertEquals(1L, withLooper { NetworkProbe.startTunnel(TunOptions("cfg"), 1000) })
        assertTrue(withLooper { NetworkProbe.isRunning() })
    }

    @Test
    fun networkProbeGivesDefaultsWhenTheServiceNeverAnswers() = runBlocking {
        // The connection is never delivered: the main looper does not run during the call.
        assertFalse(NetworkProbe.isReachable())
    }

    @Test
    fun actionFunctionMapsLocalAndRemoteBinders() {
        val local = LocalRemote()
        assertSame(local, ActionFunction(0).invoke(local))

        // A binder of another process: the proxy writes what RemoteInterfaceStub.onTransact reads.
        var started: TunOptions? = null
        val foreign = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface(RemoteInterface.DESCRIPTOR)
                when (code) {
                    4 -> {
                        started = if (data.readInt() != 0) TunOptions.CREATOR.createFromParcel(data) else null
                        val timeout = data.readLong()
                        ResultStub().also { it.remote = data.readStrongBinder() }.onResult(timeout)
                    }
                    9 -> {
                        reply!!.writeNoException()
                        reply.writeString("state")
                        return true
                    }
                }
                reply!!.writeNoException()
                return true
            }
        }
        val proxy = ActionFunction(0).invoke(foreign) as RemoteServiceProxy
        assertSame(foreign, proxy.asBinder())
        assertEquals("state", proxy.getTunnelState())
        var answer = 0L
        proxy.startService(TunOptions("cfg", blockedHosts = arrayOf("a")), 7, object : LocalResultListener() {
            override fun onResult(result: Long) {
                answer = result
            }
        })
        assertEquals("the listener gets the answer over its binder", 7L, answer)
        assertEquals("cfg", started!!.configContent)
        assertEquals(listOf("a"), started!!.blockedHosts!!.toList())
    }

    @Test
    fun openTunnelStartsOnTheConnectedRemoteOrThrowsItsMessage() = runBlocking {
        val connected = BinderConnection<RemoteInterface>({ null }, { Intent() }, { it as RemoteInterface })
        connected.bound.set(true)
        connected.awaiter.value = Pair(LocalRemote(), null)
        assertEquals(1L, tasks.openTunnel(connected, TunOptions("cfg"), 1000))

        val unbound = BinderConnection<RemoteInterface>({ null }, { Intent() }, { it as RemoteInterface })
        val failure = runCatching { tasks.openTunnel(unbound, TunOptions("cfg"), 1000) }.exceptionOrNull()
        assertEquals(BinderConnection.BIND_FAILED, failure!!.message)
    }
}
