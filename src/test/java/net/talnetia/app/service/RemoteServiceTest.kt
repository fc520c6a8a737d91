/*
 * Tests the remote interface that RemoteService returns from onBind. It covers tunnel start and
 * stop, session state and the saved session policy, and revocation. It also covers the quick-start
 * acknowledgement checks, notification and action routing, presence settings, events, and the
 * disclosure and policy calls. Each test creates the service through one controller and calls the
 * interface directly. Asynchronous answers go to listener objects that put them into blocking
 * queues, and the test thread polls those queues with a five-second timeout. SessionState, Core
 * and the shared preferences are shared singletons, so the After hook stops the tunnel on the
 * controller's service to leave the next test a stopped session.
 */
package net.talnetia.app.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.ads.dispatch.IdleState
import app.ads.dispatch.PresenceState
import app.ads4.NetworkProbe
import app.mediation.dispatch.AdapterDispatcher
import app.remote.LocalCallbackStub
import app.remote.LocalEventListener
import app.remote.LocalResultListener
import app.remote.LocalStartedListener
import app.remote.NotificationState
import app.remote.RemoteInterface
import app.remote.RemoteInterfaceStub
import app.remote.SessionState
import app.remote.StartedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import net.talnetia.app.core.Core
import net.talnetia.app.service.models.NotificationParams
import net.talnetia.app.service.models.TunOptions
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import java.security.MessageDigest
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RemoteServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One controller per test instance; service() creates through it, and the After hook stops the
     * tunnel on the same service.
     */
    private val controller = Robolectric.buildService(RemoteService::class.java)
    /**
     * Two proxies and no providers; getProxies later reports both entries of this config.
     */
    private val config = """{"proxies":["a:1","b:2"],"providers":[]}"""

    /**
     * Set in the constructor, so it is in place before any test body starts a tunnel.
     */
    init {
        // The user has allowed the VPN.
        ShadowVpnService.setPrepareResult(null)
    }

    /**
     * Tests call this once each; the controller then holds the created service for the After hook.
     */
    private fun service() = controller.create().get()

    /**
     * Casting the returned binder lets the tests call the interface directly on the test thread.
     */
    private fun binder(service: RemoteService) = service.onBind(Intent()) as RemoteInterface

    /**
     * Pairs a queue with a result listener that puts each result into it, so a test can poll for a
     * start or stop outcome with a timeout.
     */
    private fun results() = LinkedBlockingQueue<Long>().let { q ->
        q to object : LocalResultListener() {
            override fun onResult(result: Long) { q.put(result) }
        }
    }

    /**
     * Pairs a queue with a callback that records each chunk and completes the done listener at
     * once, so the sender never waits; isLast is ignored, so every chunk becomes its own entry.
     */
    private fun chunks() = LinkedBlockingQueue<String>().let { q ->
        q to object : LocalCallbackStub() {
            override fun sendChunk(chunk: String, isLast: Boolean, done: StartedListener) {
                q.put(chunk)
                done.onComplete()
            }
        }
    }

    /**
     * The test writes and checks the saved policy under the key last_verified_policy_v1 in this
     * preferences file.
     */
    private fun prefs() = app.getSharedPreferences("connection_session_policy", Context.MODE_PRIVATE)

    @After
    fun stopTunnel() {
        // Runs after each test, failed or not, so a running tunnel does not carry over into the
        // next test.
        runBlocking { RemoteService.stopTunnel(controller.get()) }
    }

    @Test
    fun startsThroughTheBoundServiceAsTheAppBindsIt() {
        val service = service()
        // Makes a bindService call for RemoteService deliver this service's remote binder, so
        // NetworkProbe reaches the service under test.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RemoteService::class.java), service.remote)
        NetworkProbe.reset()
        // The binding is delivered on the main looper, which the test thread runs.
        val options = TunOptions("""{"proxies":[{"name":"a","delay":42},"b"],"proxy-groups":[{"name":"g","proxies":["a","b"]}],"ipv6":true}""")
        // startTunnel waits for the binding, which arrives only when the main looper runs, so it
        // runs on a background dispatcher while the next line idles the looper until the call
        // finishes.
        val call = CoroutineScope(Dispatchers.Default).async { NetworkProbe.startTunnel(options, 5_000) }
        while (!call.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        val started = runBlocking { call.await() }
        // 1 is the result of a successful start.
        assertEquals(1L, started)
        assertEquals("running", JSONObject(binder(service).getTunnelState()).getString("state"))
        assertTrue(binder(service).isReady())

        // The client's core calls are answered from the running config; an error answer fails the call.
        runBlocking {
            // 42 is the delay given to proxy a in the options, and it comes back as the ping.
            assertEquals(42L, NetworkProbe.measurePing())
            assertTrue(NetworkProbe.queryValue("ipv6"))
            // Group g is expected to map to a, the first proxy in its list.
            assertEquals(mapOf("g" to "a"), NetworkProbe.fetchTable { it }.getOrNull())
            // b is a bare name with no delay, and the ping for it is expected to fail.
            assertFalse(NetworkProbe.pingHost("b"))
        }
    }

    @Test
    fun stopClearsSessionAndSavedPolicy() {
        val service = service()
        // A policy is saved first, so the stop can be seen to remove it.
        prefs().edit().putString("last_verified_policy_v1", """{"v":1,"enabled":false,"exempt":false,"max_seconds":0}""").commit()
        val (stopped, listener) = results()
        // The stop is expected to report 1 even with no tunnel started.
        binder(service).stopService(listener)
        assertEquals(1L, stopped.poll(5, TimeUnit.SECONDS))
        assertNull(prefs().getString("last_verified_policy_v1", null))
        // An uptime of -1 is what the service reports with no session.
        assertEquals(-1L, binder(service).getUptime())

        // A tunnel the network dropped, with no policy to bring it back, stops and clears the session.
        val (start, startListener) = results()
        binder(service).startService(TunOptions(config), 1_000, startListener)
        assertEquals(1L, start.poll(5, TimeUnit.SECONDS))
        // The saved policy was removed above, so nothing brings the tunnel back after this loss.
        Core.loseTunnel()
        // The same listener is reused; its queue is empty again after the earlier poll.
        binder(service).stopService(listener)
        assertEquals(1L, stopped.poll(5, TimeUnit.SECONDS))
        assertEquals("stopped", JSONObject(binder(service).getTunnelState()).getString("state"))
    }

    @Test
    fun revocationStopsTheSession() {
        val remote = binder(service())
        val (start, listener) = results()
        remote.startService(TunOptions(config), 1_000, listener)
        assertEquals(1L, start.poll(5, TimeUnit.SECONDS))
        // A separate TunService is built, and its onRevoke is expected to end the session that
        // RemoteService started.
        val tun = Robolectric.buildService(TunService::class.java).create()
        tun.get().onRevoke()
        val deadline = System.currentTimeMillis() + 5_000
        // The session ends on another thread, so the test polls every 10 ms for up to five seconds
        // for SessionState.connection to become null.
        while (SessionState.connection != null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        tun.destroy()
        assertEquals("stopped", JSONObject(remote.getTunnelState()).getString("state"))
    }

    @Test
    fun savedPolicyBringsALostTunnelBack() {
        // The policy is saved before the service is created, so it is already there when the
        // tunnel is lost.
        prefs().edit().putString("last_verified_policy_v1", """{"v":1,"enabled":true,"exempt":true,"max_seconds":0}""").commit()
        val service = service()
        val (start, listener) = results()
        binder(service).startService(TunOptions(config), 1_000, listener)
        assertEquals(1L, start.poll(5, TimeUnit.SECONDS))
        // Exactly one restart must raise the generation by exactly one.
        val generation = SessionState.generation
        Core.loseTunnel()
        // Straight after the loss, before any restart, the connection check is false.
        assertFalse(service.checkConnection())
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 50 ms for up to five seconds for the restart.
        while (!service.checkConnection() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(service.checkConnection())
        assertEquals(generation + 1, SessionState.generation)
    }

    @Test
    fun quickStartChecksTheCoreAcknowledgement() {
        val service = service()
        // quickStart is called on the stub type, so the binder is cast to it.
        val stub = binder(service) as RemoteInterfaceStub
        val (messages, callback) = chunks()
        val started = LinkedBlockingQueue<Unit>()
        val onStarted = object : LocalStartedListener() {
            override fun onComplete() { started.put(Unit) }
        }
        // Params that set quick-setup-nonce themselves and add another key still end in onStarted,
        // with no refusal message.
        stub.quickStart(config, """{"quick-setup-nonce":"forged","keep":1}""", callback, onStarted)
        assertEquals(Unit, started.poll(5, TimeUnit.SECONDS))

        // A JSON array is not a params object, so the call is refused through the callback and
        // onStarted does not fire.
        stub.quickStart(config, "[1]", callback, onStarted)
        assertEquals("quick setup refused: unusable setup params", messages.poll(5, TimeUnit.SECONDS))

        // The lower-case hex SHA-256 of the config bytes, which is the form the ack must carry in
        // config-sha256.
        val hash = MessageDigest.getInstance("SHA-256").digest(config.toByteArray()).joinToString("") { "%02x".format(it) }
        fun check(ack: String): String? {
            // Each check builds a dispatcher for nonce n1 and runs it on one ack string; any
            // refusal comes back through the callback as a chunk.
            AdapterDispatcher("n1", service, stub, callback, onStarted, 19).invoke(ack)
            return messages.poll(5, TimeUnit.SECONDS)
        }
        // The fields of a valid ack without the two counts. Each case below appends a repeat of
        // one field with a bad value, and the later value is the one expected to be checked.
        val good = """"capability":"quick-setup-v1","nonce":"n1","ok":true,"config-sha256":"$hash""""
        // Whitespace only counts as an empty response.
        assertEquals("core did not acknowledge quick setup (empty response \u2014 stale core?)", check("  "))
        // Text that is not JSON comes back unchanged as the message.
        assertEquals("not json", check("not json"))
        assertEquals("quick setup capability mismatch: v0", check("""{"capability":"v0"}"""))
        assertEquals("quick setup ack is not for this request", check("""{$good,"nonce":"n2","proxies":1,"providers":0}"""))
        // ok must be the boolean true; the string "true" is refused.
        assertEquals("quick setup was not acknowledged as ok", check("""{$good,"ok":"true","proxies":1,"providers":0}"""))
        // The hash must match exactly; the upper-case form of the same digest is refused.
        assertEquals("quick setup ack carries no usable config hash", check("""{$good,"config-sha256":"${hash.uppercase()}","proxies":1,"providers":0}"""))
        assertEquals("quick setup ack has no proxies count", check("""{$good}"""))
        assertEquals("quick setup ack has no providers count", check("""{$good,"proxies":1}"""))
        // A count below zero is refused even when the other count is positive.
        assertEquals("quick setup ack has a negative count", check("""{$good,"proxies":-1,"providers":5}"""))
        // Zero proxies and zero providers leave no usable proxy source.
        assertEquals("quick setup refused: no usable proxy source in config", check("""{$good,"proxies":0,"providers":0}"""))
        // None of the refused acks fired onStarted.
        assertEquals(0, started.size)
        // Providers alone are enough: zero proxies with two providers passes, and onStarted fires.
        AdapterDispatcher("n1", service, stub, callback, onStarted, 19).invoke("""{$good,"proxies":0,"providers":2}""")
        assertEquals(Unit, started.poll(5, TimeUnit.SECONDS))
    }

    @Test
    fun stateQueriesNotificationAndActions() {
        val service = service()
        val remote = binder(service)
        // Before any start the state is stopped, run time is 0, uptime is -1 and the service is
        // not ready.
        assertEquals("stopped", JSONObject(remote.getTunnelState()).getString("state"))
        assertEquals(0L, remote.getRunTime())
        assertEquals(-1L, remote.getUptime())
        assertFalse(remote.isReady())
        remote.updateNotification(NotificationParams("Title"))
        // updateNotification stores the params in NotificationState, where the title is read back.
        assertEquals("Title", NotificationState.params.value!!.title)

        val (start, listener) = results()
        remote.startService(TunOptions(config), 1_000, listener)
        assertEquals(1L, start.poll(5, TimeUnit.SECONDS))
        assertTrue(remote.getUptime() >= 0L)
        val (answer, callback) = chunks()
        // The action is a JSON request with a method and an id; the reply reaches the callback
        // only after the main looper runs.
        remote.performAction("""{"method":"getProxies","id":"7"}""", callback)
        shadowOf(Looper.getMainLooper()).idle()
        val reply = JSONObject(answer.poll(5, TimeUnit.SECONDS)!!)
        // The reply echoes the request id and lists the two proxies from config.
        assertEquals("7", reply.getString("id"))
        assertEquals(2, reply.getJSONArray("proxies").length())
    }

    @Test
    fun presenceAndEvents() {
        val remote = binder(service())
        // 64 lower-case hex characters, the key form that is accepted.
        val key = "a".repeat(64)
        remote.setPresence("""{"enabled":true,"key":"$key","uid":3,"install":"abcd1234"}""")
        assertEquals(3L, PresenceState.current!!.getLong("uid"))
        // Each bad case changes one field of the accepted form: an upper-case key, uid 0, or an
        // install value with a hyphen. Each must clear PresenceState.current.
        for (bad in listOf(""""key":"${"A".repeat(64)}","uid":3,"install":"abcd1234"""",
            """"key":"$key","uid":0,"install":"abcd1234"""", """"key":"$key","uid":3,"install":"ab-1"""")) {
            remote.setPresence("""{"enabled":true,$bad}""")
            assertNull(bad, PresenceState.current)
            // A valid presence is restored, so the next bad case is seen to clear it.
            remote.setPresence("""{"enabled":true,"key":"$key","uid":3,"install":"abcd1234"}""")
        }

        val events = LinkedBlockingQueue<String>()
        // The listener is set before the start, so the started event is captured.
        remote.setEventListener(object : LocalEventListener() {
            override fun onEvent(event: String) { events.put(event) }
        })
        val (start, listener) = results()
        remote.startService(TunOptions(config), 1_000, listener)
        start.poll(5, TimeUnit.SECONDS)
        assertEquals("started", JSONObject(events.poll(5, TimeUnit.SECONDS)!!).getString("type"))

        // drainEvents returns the queued history as a JSON array and empties it, so the second
        // call returns [].
        IdleState.history.add(JSONObject().put("event", "e1"))
        assertEquals("[{\"event\":\"e1\"}]", remote.drainEvents())
        assertEquals("[]", remote.drainEvents())
    }

    @Test
    fun disclosureAndSessionPolicyStayInForce() {
        val service = service()
        val remote = binder(service)
        assertFalse(remote.acceptDisclosure(true, false))
        assertTrue(remote.acceptDisclosure(true, true))
        assertTrue(remote.acceptDisclosure(false, false))

        // A policy with only enabled, and without v and max_seconds, is refused.
        assertFalse(remote.applySessionPolicy("""{"enabled":true}"""))
        val (start, listener) = results()
        remote.startService(TunOptions(config), 1_000, listener)
        assertEquals(1L, start.poll(5, TimeUnit.SECONDS))
        // The clock moves an hour past the start, so a limit of 3600 seconds is already used up
        // when the policy is applied.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofHours(1))
        assertTrue(remote.applySessionPolicy("""{"v":1,"enabled":true,"exempt":false,"max_seconds":3600}"""))
        val deadline = System.currentTimeMillis() + 5_000
        // The stop happens asynchronously; polls until the connection check turns false or five
        // seconds pass.
        while (service.checkConnection() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertFalse("the session limit stops the tunnel", service.checkConnection())
    }
}
