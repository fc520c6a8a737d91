/*
 * Tests BannerView's minimum size, the reparenting of a shown ad's view and teardown. It also
 * tests the request builders' ad unit check and the path of a load once ads are initialized. The
 * xhdpi qualifier fixes the density at 2, and every pixel size asserted here relies on it.
 */
package banner

import ads.nativead.NativeAd
import ads.nativead.NativeAdListener2
import ads.nativead.NativeAdLoader2
import ads.nativead.NativeAdRequestBuilder
import ads_mobile_sdk.tl_2
import android.app.Activity
import android.view.View
import app.ads3.AdsUtils
import app.coroutine.tasks.AdRequestError
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class BannerViewTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun minimumSizeFollowsAdSizeUntilAnAdIsShownAndItsViewIsReparented() {
        val banner = BannerView(context)
        banner.adSize = AdSize(320, 50)
        // At density 2 the 320×50 size gives a 640×100 pixel minimum.
        banner.updateMinimumSize()
        assertEquals(640, banner.minimumWidth)
        assertEquals(100, banner.minimumHeight)

        val content = View(context)
        val oldParent = FrameLayout(context).apply { addView(content) }
        val ad = tl_2(content, AdSize(300, 250), "response")
        // Showing moves the ad's view out of its old parent into the banner and drops the minimum
        // width to 0.
        banner.showBanner(ad, null)
        assertSame(banner, content.parent)
        assertEquals(0, oldParent.childCount)
        assertEquals(0, banner.minimumWidth)

        banner.destroyBanner()
        assertTrue(ad.destroyed)
        assertEquals(0, banner.childCount)
        // After destroy, the minimum follows the last shown ad's size: 300 × 2 = 600 pixels wide.
        assertEquals(600, banner.minimumWidth)
    }

    @Test
    fun requestBuildersRefuseMissingAdUnitId() {
        val bannerBuilder = BannerRequestBuilder("unit", AdSize(320, 50))
        assertEquals(listOf(bannerBuilder.adSize), bannerBuilder.buildRequest().sizes)
        bannerBuilder.adUnitId = null
        val native = NativeAdRequestBuilder("unit", mutableListOf())
        native.adUnitId = null
        // Both builders must refuse a null ad unit with the same message.
        for (build in listOf({ bannerBuilder.buildRequest() }, { native.build() })) {
            assertEquals("Ad unit ID cannot be null.", assertThrows(IllegalArgumentException::class.java) { build() }.message)
        }
    }

    @Test
    fun loadsAfterInitializationReachTheSdkLoaderWhichServesNoAd() {
        AdsUtils.initializeMobileAds(Robolectric.buildActivity(Activity::class.java).get(), "ca-app-pub-0123456789012345~0123456789")
        val banner = BannerView(context)
        banner.loadAd(BannerRequestBuilder("unit", AdSize(320, 50)).buildRequest(), null)
        val firstJob = banner.loadJob!!
        // Loading from a response while a request load is running cancels the first job.
        banner.loadAdFromResponse("response", null)
        assertTrue(firstJob.isCancelled)
        val heard = ArrayList<AdRequestError?>()
        NativeAdLoader2.loadAd("response", object : NativeAdListener2 {
            override fun onNativeAdLoaded(nativeAd: NativeAd) {}
            override fun onAdFailedToLoad(loadAdError: AdRequestError?) { heard += loadAdError }
        })
        // No ad is served, so the listener hears exactly one failure.
        assertEquals(1, heard.size)
    }
}
