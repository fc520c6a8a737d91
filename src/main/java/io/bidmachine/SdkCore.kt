/*
 * Holds the SDK's process-wide state and turns server and consent data into settings other parts
 * read. A lazily created singleton owns the per-session fields, and a companion guard makes
 * one-time setup run once per process. buildDataRestrictions reads publisher privacy settings and
 * stored IAB consent preference keys, maps each privacy category to a flag, and folds the flags
 * into one RestrictionSet. onInitResponse spreads an InitResponse into shared stores (URLs,
 * events, token configs, cache limits, MRAID script) and then posts a ConfigInitializer to the
 * Dispatcher. Boot time and the BMIFV value are computed once and then served from memory.
 */
package io.bidmachine

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import cache.CacheSettings
import common.Dispatcher
import logging.SdkLog
import events.DispatchingCallback
import app.init.ConfigInitializer
import io.bidmachine.analytics.BidMachineAnalytics
import io.bidmachine.protobuf.AdCachePlacementControl
import io.bidmachine.protobuf.AdExtension
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.protobuf.sdk.RestrictionMode
import java.util.EnumMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import logging.LogMessage
import mraid.MraidConfig
import network.NetworkConfig
import privacy.BmifvStore
import privacy.ConsentData
import privacy.DataRestrictions
import privacy.PrivacyFlag
import privacy.PrivacyRestrictionMode
import privacy.PrivacyStore
import privacy.PublisherPrivacySettings
import privacy.RestrictionAction
import privacy.RestrictionSet
import privacy.SessionInfo
import restrictions.RestrictionMerger
import settings.preferences
import state.StateHolder
import storage.getIntOrDefault
import storage.getLongOrDefault
import storage.getStringOrNull
import storage.putLongValue
import tasks.SdkTask
import tracking.EventConfigHolder

/**
 * Obtained through getInstance, so every caller shares the same instance and mutable fields.
 */
class SdkCore {

    var sessionConfig: SessionConfig? = null

    var appContext: Context? = null
    var token: String? = null
    var publisher: Publisher? = null
    var sdkReady: Boolean = false
    /**
     * Callbacks waiting for initialization; null entries are allowed but skipped when notifying,
     * and the set is emptied after each notification.
     */
    val initCallbacks = CopyOnWriteArraySet<InitializationCallback?>()
    /**
     * initializing and initFinished are plain flags; notifyInitFinished sets initFinished to true
     * and initializing to false together.
     */
    val initializing = AtomicBoolean(false)
    val initFinished = AtomicBoolean(false)

    val eventConfigHolder = EventConfigHolder(null)
    val eventHolder = eventConfigHolder.let { BackendHolder(it) }
    val privacyStore = PrivacyStore().apply {
        publisherSettings = PublisherPrivacySettings(null, null, null, null, null, null, null, null)
    }
    /**
     * Seeded with one floor of 0.01 under a random UUID id, so a new instance never starts with an
     * empty floor list.
     */
    val priceFloorParams: PriceFloorParams =
        PriceFloorParams().addPriceFloor(UUID.randomUUID().toString(), 0.01)

    val appParams = AppParams(AppInfoProvider())
    val deviceParams = DeviceParams(DeviceConnectionParams())
    val trackingState = TrackingState()
    val requestGate = RequestGate(1)
    val eventsByType = EnumMap<TrackEventType, Any>(
        TrackEventType::class.java
    )

    val listeners = CopyOnWriteArrayList<Any>()

    val adStore = AdStore()
    val bmifvStore = BmifvStore()
    val stateHolder = StateHolder()
    val assetCacheInitializer = BidMachineAssetCacheInitializer()

    val installInfoProvider = InstallInfoProvider()

    var targetingParams: TargetingParams = TargetingParams()

    init {
        CustomParams()
    }

    var adRequestTmax: Int = 0
    var adNetworksLoadingTimeout: Int = 0

    var sessionResetTime: Long = 0L

    /**
     * Zero means the boot time has not been computed yet; getLastBootTime fills it on first use.
     */
    var cachedBootTime: Long = 0

    val initTask = SdkTask(this, 24)

    companion object {
        @Volatile
        @JvmField
        var instance: SdkCore? = null

        val initialized = AtomicBoolean(false)

        // Runs once when the companion is first touched, so the log listener is installed before
        // any instance exists.
        init {
            SdkLog.listener = LogListener(10)
            SdkLog.applyLevel(SdkLog.level)
        }

        @JvmStatic
        fun getInstance(): SdkCore = instance ?: run {
            synchronized(SdkCore::class.java) {
                instance ?: SdkCore().also { instance = it }
            }
        }

        @JvmStatic
        fun initialize(context: Context) {
            // Only the first call in the process does any work; later calls return at once, even
            // with a different Context.
            if (!initialized.compareAndSet(false, true)) return

            val mainHandler = Dispatcher.handler
            try {
                // A separate flag keeps the lifecycle tracker from being registered twice; if the
                // application context is not an Application, nothing is registered but the flag
                // stays set.
                if (LifecycleRegistry.registered.compareAndSet(false, true)) {
                    try {
                        val app = context.applicationContext
                        if (app is Application) app.registerActivityLifecycleCallbacks(
                            ActivityLifecycleTracker()
                        )
                    } catch (t: Throwable) {
                        SdkLog.logError(t)
                    }
                }
            } catch (_: Throwable) {
            }
            // Analytics setup failures are swallowed so they cannot stop SDK initialization.
            try {
                BidMachineAnalytics.initialize(context)
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * Builds the effective DataRestrictions for the current session from publisher settings and
     * stored IAB consent values, mapping each privacy category to a flag and then to per-ad-type
     * restriction actions under the given mode.
     */
    fun buildDataRestrictions(
        fallbackRestrictionsMode: PrivacyRestrictionMode?,
    ): DataRestrictions {
        val sessionId = SessionManager.get().sessionId
        val settings = privacyStore.publisherSettings
        val adapter = privacyStore.adapter
        // Without a privacy adapter no consent can be read, so every consent field is null and
        // only publisher settings can raise a flag.
        val consent = if (adapter == null) {
            SdkLog.logger.log("PrivacyManager", LogMessage(20))
            ConsentData(null, null, null, null, null, null, null)
        } else {
            val preferences = adapter.preferences as SharedPreferences
            val consentString = preferences.getStringOrNull("IABConsent_ConsentString")
            val subjectToGdprValue = preferences.getStringOrNull("IABConsent_SubjectToGDPR")
            // Only the string "1" means true, any other stored string means false, and a missing
            // key gives null.
            val subjectToGdpr = if (subjectToGdprValue != null) subjectToGdprValue == "1" else null
            val tcString = preferences.getStringOrNull("IABTCF_TCString")
            // The raw map is read because the value may be stored as Int or Long; any other type,
            // such as the string "1", gives null.
            val gdprAppliesCode: Int? = try {
                if (preferences.contains("IABTCF_gdprApplies")) {
                    when (val raw = preferences.all["IABTCF_gdprApplies"]) {
                        is Int -> raw
                        is Long -> raw.toInt()
                        else -> null
                    }
                } else {
                    null
                }
            } catch (_: Throwable) {
                null
            }
            // Only 0 and 1 are valid values
            val gdprApplies = gdprAppliesCode
                ?.takeIf { it == 0 || it == 1 }
                ?.let { it == 1 }
            val usPrivacy = preferences.getStringOrNull("IABUSPrivacy_String")
            val gppString = preferences.getStringOrNull("IABGPP_HDR_GppString")
            val gppSid = preferences.getStringOrNull("IABGPP_GppSID")
            // For example "2_7" gives [2, 7], and non-numeric parts are dropped; an empty string
            // splits to one empty part, so the result is an empty list, not null.
            val gppSidParts = gppSid?.split("_")
            val gppSids = if (gppSidParts != null && gppSidParts.isNotEmpty()) {
                gppSidParts.mapNotNull { it.toIntOrNull() }
            } else {
                null
            }
            ConsentData(consentString, subjectToGdpr, tcString, gdprApplies, usPrivacy, gppString, gppSids)
        }

        val categoryFlags = PrivacyStore.categories.map { category ->
            when (category.kind) {
                0 -> {
                    /* CCPA */
                    val v = settings.usPrivacyString ?: consent.usPrivacy
                    when {
                        v == null -> PrivacyFlag.NONE
                        v.length == 4 && v[2].equals('Y', ignoreCase = true) -> PrivacyFlag.CCPA_OPT_OUT
                        else -> PrivacyFlag.NONE
                    }
                }
                1 -> {
                    /* COPPA */ if (settings.coppa == true) PrivacyFlag.COPPA else PrivacyFlag.NONE
                }
                2 -> {
                    /* GDPR */
                    val applies = settings.gdprApplies ?: consent.gdprApplies ?: consent.subjectToGdpr
                    if (applies != true) {
                        PrivacyFlag.NONE
                    } else {
                        // A publisher consent override decides alone: true gives NONE, false gives
                        // GDPR_NO_CONSENT, whatever the stored consent says.
                        val override = settings.gdprConsentOverride
                        if (override != null) {
                            if (override) PrivacyFlag.NONE else PrivacyFlag.GDPR_NO_CONSENT
                        } else {
                            val s = consent.gdprConsent.value
                            when {
                                s == null -> PrivacyFlag.NONE
                                s.hasConsent && !s.revoked -> PrivacyFlag.NONE
                                else -> PrivacyFlag.GDPR_NO_CONSENT
                            }
                        }
                    }
                }
                else -> {
                    // Any category kind other than 0, 1 or 2 is driven only by the publisher's
                    // nonPersonalizedAds setting.
                    if (settings.nonPersonalizedAds == true) PrivacyFlag.NON_PERSONALIZED else PrivacyFlag.NONE
                }
            }
        }
        val distinctFlags = categoryFlags.distinct()
        // NONE is dropped when a real flag exists, so [NONE, COPPA, NONE] becomes [COPPA], while
        // all-NONE input stays [NONE]; with no categories the list is empty.
        val flags = distinctFlags.minus(PrivacyFlag.NONE).takeIf { it.isNotEmpty() } ?: distinctFlags

        // A missing fallback mode is treated as STRICT.
        val mode = fallbackRestrictionsMode ?: PrivacyRestrictionMode.STRICT

        // usedFlags always has at least one entry, so the fold below always merges one set, but
        // the returned flags may still be empty.
        val usedFlags = if (flags.isEmpty()) listOf(PrivacyFlag.NONE) else flags

        // Each flag becomes a RestrictionSet, and the sets are merged field by field with
        // RestrictionMerger.merge, starting from all PASS.
        val merged: RestrictionSet =
            usedFlags.map { f ->
                when (f) {
                    PrivacyFlag.NONE, PrivacyFlag.CCPA_OPT_OUT -> RestrictionSet(
                        RestrictionAction.PASS,
                        RestrictionAction.PASS,
                        RestrictionAction.PASS,
                        RestrictionAction.PASS,
                        RestrictionAction.PASS
                    )

                    PrivacyFlag.NON_PERSONALIZED, PrivacyFlag.GDPR_NO_CONSENT -> when (mode) {
                        // Named arguments set only interstitial, rewarded and native; banner and
                        // video keep RestrictionSet's defaults.
                        PrivacyRestrictionMode.STRICT -> RestrictionSet(
                            interstitial = RestrictionAction.PASS,
                            rewarded = RestrictionAction.PASS,
                            native = RestrictionAction.PASS
                        )

                        PrivacyRestrictionMode.MODERATE -> RestrictionSet(
                            RestrictionAction.MASK,
                            RestrictionAction.PASS,
                            RestrictionAction.PASS,
                            RestrictionAction.PASS,
                            RestrictionAction.MASK
                        )

                        PrivacyRestrictionMode.OPEN -> RestrictionSet(
                            RestrictionAction.PASS,
                            RestrictionAction.PASS,
                            RestrictionAction.PASS,
                            RestrictionAction.PASS,
                            RestrictionAction.PASS
                        )
                    }

                    PrivacyFlag.COPPA -> when (mode) {
                        // Under STRICT, COPPA uses RestrictionSet's defaults for every ad type.
                        PrivacyRestrictionMode.STRICT -> RestrictionSet()

                        PrivacyRestrictionMode.MODERATE -> RestrictionSet(
                            RestrictionAction.MASK,
                            RestrictionAction.MASK,
                            RestrictionAction.MASK,
                            RestrictionAction.MASK,
                            RestrictionAction.MASK
                        )

                        PrivacyRestrictionMode.OPEN -> RestrictionSet(
                            RestrictionAction.PASS,
                            RestrictionAction.PASS,
                            RestrictionAction.PASS,
                            RestrictionAction.PASS,
                            RestrictionAction.PASS
                        )
                    }
                }
            }.fold(
                RestrictionSet(
                    RestrictionAction.PASS,
                    RestrictionAction.PASS,
                    RestrictionAction.PASS,
                    RestrictionAction.PASS,
                    RestrictionAction.PASS
                )
            ) { acc, next ->
                RestrictionSet(
                    RestrictionMerger.merge(
                        acc.banner,
                        next.banner
                    ),
                    RestrictionMerger.merge(
                        acc.interstitial,
                        next.interstitial
                    ),
                    RestrictionMerger.merge(
                        acc.rewarded,
                        next.rewarded
                    ),
                    RestrictionMerger.merge(
                        acc.native,
                        next.native
                    ),
                    RestrictionMerger.merge(
                        acc.video,
                        next.video
                    )
                )
            }

        val impl = DataRestrictionsImpl(merged, settings, consent)

        // accountSessionId and SessionInfo come from the same session id read at the start, so
        // both describe one session.
        return DataRestrictions(
            accountSessionId = sessionId,
            fallbackRestrictionsMode = mode,
            publisherSettings = settings,
            consentData = consent,
            flags = flags,
            restrictionSet = merged,
            impl = impl,
            sessionInfo = SessionInfo(sessionId),
        )
    }


    /**
     * Applies a server InitResponse to the shared stores in place and then hands the rest of the
     * setup to a ConfigInitializer posted on the Dispatcher.
     */
    fun onInitResponse(
        tokenSessionId: String?,
        response: InitResponse,
        restrictionsFallbackSessionId: String?,
    ) {
        UrlProvider.setAuctionUrlFromInit(response.endpoint)

        // Clearing first means event types left out of this response do not survive from an
        // earlier one.
        eventsByType.clear()
        DispatchingCallback.putEvents(eventsByType, response.eventList)

        val cfg = response.eventConfiguration
        // A protobuf getter returns the shared default instance when the field is unset, so the
        // identity check stores null for an absent configuration.
        eventConfigHolder.eventConfiguration =
            if (cfg === AdExtension.EventConfiguration.getDefaultInstance()) null else cfg

        SessionManager.get().setSessionResetAfter(response.sessionResetAfter)

        adRequestTmax = response.adRequestTmax
        adNetworksLoadingTimeout = response.adNetworksLoadingTimeout
        NetworkConfig.showWithoutInternet = response.showWithoutInternet

        val configurations = response.tokenConfigurationsList
        // Token configurations are cleared even when the list is null, and entries whose type has
        // no AdFormat are skipped.
        TokenConfigStore.tokenConfigurations.clear()
        if (configurations != null) {
            for (tokenConfiguration in configurations) {
                val adFormat = AdFormat.byRemoteName(tokenConfiguration.type) ?: continue
                TokenConfigStore.tokenConfigurations[adFormat] = tokenConfiguration
            }
        }

        val controlMap = response.adCachePlacementControlMap
        // Placement controls are replaced only when the map is present; otherwise the previous
        // controls stay.
        if (controlMap != null) {
            AdCacheStore.placementControls.run {
                clear()
                putAll(controlMap)
            }

            val interstitialControl = controlMap[AdsType.Interstitial.getName()]
            val rewardedControl = controlMap[AdsType.Rewarded.getName()]

            // Adds the max cache sizes of the interstitial and rewarded controls, for example 3
            // and 4 give 7, which is above 5 and becomes the preload limit, while 2 and 3 give 5
            // and leave it unchanged.
            val maxCacheSize = arrayOf(interstitialControl, rewardedControl)
                .filterNotNull()
                .map(AdCachePlacementControl::getMaxCacheSize)
                .sum()

            if (maxCacheSize > 5 && maxCacheSize > 0) {
                CacheSettings.preloadMaxSize = maxCacheSize
            }
        }

        val mraidJsValue = response.extras
            .internal
            .fieldsMap["mraid_js"]

        // A missing mraid_js entry, or one that is not a string, clears any script set before.
        MraidConfig.mraidJs =
            if (mraidJsValue != null && mraidJsValue.hasStringValue())
                mraidJsValue.stringValue
            else null

        // Protocol enum values without a matching mode, including unrecognized ones, give null.
        val serverMode = response.restrictionMode?.let {
            when (it) {
                RestrictionMode.RESTRICTION_MODE_STRICT -> PrivacyRestrictionMode.STRICT
                RestrictionMode.RESTRICTION_MODE_MODERATE -> PrivacyRestrictionMode.MODERATE
                RestrictionMode.RESTRICTION_MODE_OPEN -> PrivacyRestrictionMode.OPEN
                else -> null
            }
        }

        Dispatcher.post(
            appContext,
            ConfigInitializer(
                this,
                tokenSessionId,
                response,
                restrictionsFallbackSessionId,
                serverMode
            )
        )
    }

    /**
     * A missing stored code reads as -1; when no mode's code matches, null is passed and
     * buildDataRestrictions falls back to STRICT.
     */
    fun loadDataRestrictions(context: Context): DataRestrictions {

        val prefs = context.preferences
        val restrictionsModeCode = prefs.getIntOrDefault("restriction_mode", -1)
        val fallbackRestrictionsMode = PrivacyRestrictionMode.values().firstOrNull { it.code() == restrictionsModeCode }
        return buildDataRestrictions(fallbackRestrictionsMode)
    }

    /**
     * An empty cached value counts as missing; a fresh value is stored even when null, so a later
     * call tries again.
     */
    fun getBmifv(context: Context): String? {
        val store = bmifvStore
        var cached = store.bmifv
        if (cached == null || cached.length == 0) {
            cached = null
        }
        if (cached == null) {
            val obtained = BidMachineSharedPreferenceKt.obtainBMIFV(context, store.config)
            store.bmifv = obtained
            return obtained
        }
        return cached
    }

    /**
     * Boot time is wall-clock time minus elapsed realtime; the result is cached in memory, and 0
     * marks it as not yet computed.
     */
    fun getLastBootTime(context: Context): Long {
        if (cachedBootTime != 0L) return cachedBootTime
        val prefs = context.preferences

        val storedBetterRounded =
            prefs.getLongOrDefault("last_bootup_time", 0L)

        // Фактическое текущее время загрузки
        val currentBootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()

        // Если есть сохраненное значение и отличие меньше 3 секунд — используем его
        var resolved =
            if (abs(storedBetterRounded - currentBootTime) > 3000L) {
                // Сохраняем текущее значение
                prefs.putLongValue("last_bootup_time", currentBootTime)
                // For example, stored 1,000,000 and current 1,004,000 differ by 4,000 ms, so the
                // current value is saved and used.
                currentBootTime
            } else {
                // Stored 1,000,000 and current 1,002,500 differ by 2,500 ms, so the stored value
                // is kept, which hides small clock drift between calls.
                storedBetterRounded
            }
        cachedBootTime = resolved
        return cachedBootTime
    }

    /**
     * Flags are updated before the callbacks are dispatched, so code running in a callback already
     * sees initialization as finished.
     */
    fun notifyInitFinished() {

        SdkLog.logger.debug("Notify initialization finished")

        initFinished.set(true)
        initializing.set(false)
        for (callback in initCallbacks) {
            if (callback == null) continue
            // Each callback runs through the Dispatcher inside an InitCallbackRunnable, not on the
            // calling thread.
            Dispatcher.execute(
                InitCallbackRunnable(
                    callback,
                    4
                )
            )
        }
        // Clearing the set means each registered callback is notified at most once.
        initCallbacks.clear()
    }
}
