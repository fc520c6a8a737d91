package banner

import ads.nativead.NativeAdRequestBuilder
import ads_mobile_sdk.tl_2
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
        banner.updateMinimumSize()
        assertEquals(640, banner.minimumWidth)
        assertEquals(100, banner.minimumHeight)

        val content = View(context)
        val oldParent = FrameLayout(context).apply { addView(content) }
        val ad = tl_2(content, AdSize(300, 250), "response")
        banner.showBanner(ad, null)
        assertSame(banner, content.parent)
        assertEquals(0, oldParent.childCount)
        assertEquals(0, banner.minimumWidth)

        banner.destroyBanner()
        assertTrue(ad.destroyed)
        assertEquals(0, banner.childCount)
        assertEquals(600, banner.minimumWidth)
    }

    @Test
    fun requestBuildersRefuseMissingAdUnitId() {
        val bannerBuilder = BannerRequestBuilder("unit", AdSize(320, 50))
        assertEquals(listOf(bannerBuilder.adSize), bannerBuilder.buildRequest().sizes)
        bannerBuilder.adUnitId = null
        val native = NativeAdRequestBuilder("unit", mutableListOf())
        native.adUnitId = null
        for (build in listOf({ bannerBuilder.buildRequest() }, { native.build() })) {
            assertEquals("Ad unit ID cannot be null.", assertThrows(IllegalArgumentException::class.java) { build() }.message)
        }
    }
}
