/*
 * Tests ProxyWatchdog against a running Core tunnel whose selector group PROXY lists four proxies.
 * Each test starts the tunnel and the watchdog, writes a config into IdleState and calls refresh.
 * It then polls the core's getProxies reply, or the log, until the outcome appears. IdleState's
 * history and switchTimes are static, so tearDown stops the watchdog, empties switchTimes and
 * stops the tunnel.
 */
package app.ads.dispatch

import android.os.SystemClock
import net.talnetia.app.core.Core
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ProxyWatchdogTest {
    private val watchdog = ProxyWatchdog()

    // "a" does not answer; "c" is fastest but carries no data; "d" is the best working candidate.
    private val core = """{"proxies":[{"name":"a"},{"name":"b","delay":80},{"name":"c","delay":30,"frozen":true},
        {"name":"d","delay":50}],"proxy-groups":[{"name":"PROXY","proxies":["a","b","c","d"]}]}"""

    /**
     * Only maxSwitchesPerHour varies between tests; the rest is the same enabled config naming
     * group PROXY and candidates b, c and d.
     */
    private fun config(maxSwitches: Int) = JSONObject()
        .put("enabled", true).put("appForeground", false).put("groups", JSONArray(listOf("PROXY")))
        .put("candidates", JSONArray(listOf("b", "c", "d"))).put("testUrl", "http://127.0.0.1/t")
        .put("probeUrls", JSONArray(listOf("http://127.0.0.1/p"))).put("checkIntervalMs", 0)
        .put("maxSwitchesPerHour", maxSwitches).toString()

    private fun selected(): String {
        var now = ""
        // The reply gives the group's selected member under data.proxies.PROXY.now. The variable
        // is read right after the call, so the reply must arrive before dispatchAction returns.
        Core.dispatchAction("""{"id":"1","method":"getProxies"}""") {
            now = JSONObject(it as String).getJSONObject("data").getJSONObject("proxies").getJSONObject("PROXY").getString("now")
        }
        return now
    }

    /**
     * This polls every 20 ms for up to ten seconds, then asserts once more, so a timeout fails the
     * test.
     */
    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(what())
    }

    /**
     * A new config only takes effect once refresh is called after it has been stored.
     */
    private fun check(config: String) {
        IdleState.config = config
        IdleState.refresh()
    }

    @After
    fun tearDown() {
        watchdog.stop()
        synchronized(IdleState.switchTimes) { IdleState.switchTimes.clear() }
        Core.stopTun()
    }

    @Test
    fun deadProxyIsReplacedByTheFastestCandidateThatPassesItsProbe() {
        Core.startTun(core, null, null, null) {}
        // History is pre-filled to 32 entries to show that it is capped. Adding the switch event
        // keeps the size at 32 and drops the oldest entry (n 0).
        repeat(32) { IdleState.history.addLast(JSONObject().put("n", it)) }
        watchdog.start()
        check(config(3))

        waitFor { synchronized(IdleState.history) { IdleState.history.last().has("event") } }
        assertEquals("d", selected())
        val event = IdleState.history.last()
        // The candidates' delays are b 80, c 30 and d 50. c is fastest but fails its probe, so d
        // beats b. The event records a leaving as unreachable, and the switch as verified.
        assertEquals(listOf("a", "d", "unreachable", true),
            listOf(event["from"], event["to"], event["reason"], event["verified"]))
        assertEquals(32, IdleState.history.size)
        assertEquals(1, IdleState.history.first().getInt("n"))
    }

    @Test
    fun switchesBeyondTheHourlyLimitAreRefusedUntilTheOldestIsAnHourOld() {
        Core.startTun(core, null, null, null) {}
        val now = SystemClock.elapsedRealtime()
        // One switch is already recorded at the current clock value, which fills a budget of one
        // per hour.
        IdleState.switchTimes.addLast(now)
        watchdog.start()
        check(config(1))
        waitFor { ShadowLog.getLogsForTag("Talnetia").any { "switch budget exhausted" in it.msg } }
        assertEquals("a", selected())

        // Setting the record just past an hour old (3,600,001 ms) moves it out of the window, so
        // the next check may switch.
        synchronized(IdleState.switchTimes) { IdleState.switchTimes[0] = now - 3_600_001 }
        check(config(1))
        waitFor { selected() == "d" }
        // The aged entry is gone, and the single remaining entry equals the clock value the test
        // read, which is the new switch.
        assertEquals(listOf(now), IdleState.switchTimes.toList())
    }
}
