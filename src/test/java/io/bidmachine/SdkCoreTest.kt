/*
 * Drives SdkCore's privacy, init-response, boot-time and init-callback paths under Robolectric.
 * The privacy tests write IAB keys into a SharedPreferences file and wrap it in a PrivacyAdapter
 * on core.privacyStore. They then read the flags, fallback mode and RestrictionSet that
 * buildDataRestrictions builds. onInitResponse writes process-wide settings in UrlProvider,
 * CacheSettings and MraidConfig and hands the restriction mode to the main looper, so the looper
 * is idled before that mode is read.
 */
package io.bidmachine

import android.content.Context
import android.os.Looper
import cache.CacheSettings
import io.bidmachine.protobuf.AdCachePlacementControl
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.protobuf.sdk.RestrictionMode
import mraid.MraidConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import privacy.PrivacyAdapter
import privacy.PrivacyFlag
import privacy.PrivacyRestrictionMode
import privacy.PublisherPrivacySettings
import privacy.RestrictionAction
import privacy.RestrictionSet
import settings.preferences

@RunWith(RobolectricTestRunner::class)
class SdkCoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun usPrivacyOptOutPassesEverything() {
        val core = SdkCore()
        // commit() writes synchronously, so the value is stored before the adapter is built and
        // buildDataRestrictions reads it.
        val iab = context.getSharedPreferences("iab", 0).apply { edit().putString("IABUSPrivacy_String", "1YYN").commit() }
        core.privacyStore.adapter = PrivacyAdapter(iab)
        // No mode is passed, yet the result reports STRICT as its fallback mode and lets every
        // action pass.
        val restrictions = core.buildDataRestrictions(null)
        assertEquals(listOf(PrivacyFlag.CCPA_OPT_OUT), restrictions.flags)
        assertEquals(PrivacyRestrictionMode.STRICT, restrictions.fallbackRestrictionsMode)
        assertEquals(RestrictionSet(RestrictionAction.PASS, RestrictionAction.PASS, RestrictionAction.PASS, RestrictionAction.PASS, RestrictionAction.PASS), restrictions.restrictionSet)
    }

    @Test
    fun tcfGdprAppliesWithoutConsentRestricts() {
        val core = SdkCore()
        val iab = context.getSharedPreferences("iab", 0).apply { edit().putInt("IABTCF_gdprApplies", 1).putString("IABTCF_TCString", "").commit() }
        core.privacyStore.adapter = PrivacyAdapter(iab)
        assertEquals(listOf(PrivacyFlag.GDPR_NO_CONSENT), core.buildDataRestrictions(null).flags)
    }

    @Test
    fun coppaPerModeAndStrictestMerge() {
        val core = SdkCore()
        // The same publisher settings, with no IAB data, are checked under two modes. STRICT gives
        // the default RestrictionSet, while MODERATE adds GDPR_NO_CONSENT after COPPA and masks
        // all five actions.
        core.privacyStore.publisherSettings = PublisherPrivacySettings(null, true, true, false, null, null, null, null)
        assertEquals(RestrictionSet(), core.buildDataRestrictions(PrivacyRestrictionMode.STRICT).restrictionSet)
        val moderate = core.buildDataRestrictions(PrivacyRestrictionMode.MODERATE)
        assertEquals(listOf(PrivacyFlag.COPPA, PrivacyFlag.GDPR_NO_CONSENT), moderate.flags)
        assertEquals(RestrictionSet(RestrictionAction.MASK, RestrictionAction.MASK, RestrictionAction.MASK, RestrictionAction.MASK, RestrictionAction.MASK), moderate.restrictionSet)
    }

    @Test
    fun initResponseAppliesConfigAndPostsTheRestrictionMode() {
        val core = SdkCore().apply { appContext = context }
        val response = InitResponse(
            endpoint = "https://auction.example/",
            adCachePlacementControlMap = mapOf("interstitial" to AdCachePlacementControl(1, 3), "rewarded" to AdCachePlacementControl(1, 4)),
            extras = InitResponse.Extras(InitResponse.Struct(mapOf("mraid_js" to InitResponse.Value("js")))),
            restrictionMode = RestrictionMode.RESTRICTION_MODE_MODERATE,
        )
        core.onInitResponse("s1", response, "s1")
        assertEquals("https://auction.example/", UrlProvider.auctionUrl)
        assertEquals(7, CacheSettings.preloadMaxSize)
        assertEquals("js", MraidConfig.mraidJs)
        // The restriction mode is posted to the main looper, so it must be idled before
        // loadDataRestrictions reports MODERATE.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PrivacyRestrictionMode.MODERATE, core.loadDataRestrictions(context).fallbackRestrictionsMode)
    }

    @Test
    fun bootTimeKeepsAStoredValueWithinThreeSeconds() {
        // stored lies 2 seconds from the boot time derived from now minus elapsedRealtime, within
        // the 3-second tolerance, so getLastBootTime keeps it. Moving it 5 seconds further, 7 in
        // all, makes getLastBootTime compute and store a fresh value.
        val stored = System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime() - 2000
        context.preferences.edit().putLong("last_bootup_time", stored).commit()
        assertEquals(stored, SdkCore().getLastBootTime(context))
        context.preferences.edit().putLong("last_bootup_time", stored - 5000).commit()
        val fresh = SdkCore().getLastBootTime(context)
        assertEquals(fresh, context.preferences.getLong("last_bootup_time", 0))
    }

    @Test
    fun initCallbacksRunOnce() {
        val core = SdkCore()
        var calls = 0
        core.initCallbacks.add(InitializationCallback { calls++ })
        core.notifyInitFinished()
        // The second notifyInitFinished must not call the callback again. Calls arrive through the
        // main looper, hence the idle before counting.
        core.notifyInitFinished()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, calls)
    }
}
