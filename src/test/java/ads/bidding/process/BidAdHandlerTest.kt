/*
 * Tests BidAdHandler's bid path against a GamAdProcess. The first test sends extras with an empty
 * score, then complete extras with no reserved ad. It checks that each becomes a load failure,
 * that only the second reaches the process's event hook, and that the adapter's visibility source
 * is BidMachine. The second test reserves an ad for the unit, checks that its view is loaded, and
 * releases the handler once while the ad is shown and once while it is loaded.
 */
package ads.bidding.process

import callbacks.ProcessCallbackAdapter
import common.VisibilitySource
import gam.GamAdProcess
import io.bidmachine.AdProcessCallback
import io.bidmachine.ContextProvider
import io.bidmachine.NetworkAdUnit
import mediation.AdExtras
import mediation.AdRequestParams
import org.junit.Assert.assertEquals
import org.junit.Test

class BidAdHandlerTest {
    private val context = object : ContextProvider {}
    private val unit = NetworkAdUnit().apply { id = "unit-1" }

    @Test
    fun bidPathChecksExtrasThenTheReservedAd() {
        val events = ArrayList<Any>()
        val process = GamAdProcess(false) { events += it }
        val callback = AdProcessCallback()
        val adapter = ProcessCallbackAdapter(callback)
        val handler = BidAdHandler(process, BidAdHandler.AD_KIND_BID)
        // An empty score fails before the process is reached, so this call adds no entry to
        // events.
        handler.process(context, adapter, AdRequestParams(), AdExtras(mapOf("ad_unit_id" to "u", "score" to "")), unit)
        handler.process(context, adapter, AdRequestParams(), AdExtras(mapOf("ad_unit_id" to "u", "score" to "1", "price" to "2")), unit)
        assertEquals(listOf("loadFail AdError2(0, Missing score)", "loadFail AdError2(0, Can't find reserved GAMAd by NetworkAdUnit)"), callback.events)
        assertEquals(listOf<Any>(UnitAction(unit, 3)), events)
        assertEquals(VisibilitySource.BidMachine, adapter.visibilitySource)
    }

    @Test
    fun reservedAdLoadsAndReleaseReportsShownOnce() {
        val ad = object : VpnConnectionController() {
            override fun createView() = "view"
        }
        // Reserving the ad for this unit is what lets the same extras that failed in the first
        // test load here.
        val process = GamAdProcess(true, null).apply { registry.reserve(unit, ad) }
        val adapter = ProcessCallbackAdapter(AdProcessCallback())
        val handler = BidAdHandler(process, BidAdHandler.AD_KIND_BID)
        handler.process(context, adapter, AdRequestParams(), AdExtras(mapOf("ad_unit_id" to "u", "score" to "1", "price" to "2")), unit)
        assertEquals("view", adapter.loadedView)
        // Release runs twice, first with the ad shown and then with it loaded; only reportedShown
        // is checked afterwards.
        ad.state = AdState.Shown
        handler.release()
        ad.state = AdState.Loaded
        handler.release()
        assertEquals(true, ad.reportedShown)
    }
}
