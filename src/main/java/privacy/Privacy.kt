package privacy

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/** What happens to a data field under a restriction, from least to most strict. */
enum class RestrictionAction { PASS, MASK, BLOCK }

/** The privacy signal one category gives. */
enum class PrivacyFlag { NONE, CCPA_OPT_OUT, COPPA, GDPR_NO_CONSENT, NON_PERSONALIZED }

/** How strictly restricted users' data is treated; [code] is the stored value. */
enum class PrivacyRestrictionMode(private val code: Int) {
    STRICT(1), MODERATE(2), OPEN(3);

    fun code(): Int = code
}

/** One action per ad format; what is not named is blocked. */
data class RestrictionSet(
    val banner: RestrictionAction = RestrictionAction.BLOCK,
    val interstitial: RestrictionAction = RestrictionAction.BLOCK,
    val rewarded: RestrictionAction = RestrictionAction.BLOCK,
    val native: RestrictionAction = RestrictionAction.BLOCK,
    val video: RestrictionAction = RestrictionAction.BLOCK,
)

/** What the publisher set in code; null means not set. */
data class PublisherPrivacySettings(
    val usPrivacyString: String?,
    val coppa: Boolean?,
    val gdprApplies: Boolean?,
    val gdprConsentOverride: Boolean?,
    val nonPersonalizedAds: Boolean?,
    val gdprConsentString: String?,
    val gppString: String?,
    val gppSids: List<Int>?,
)

/** A GDPR consent decision. */
data class GdprConsent(val hasConsent: Boolean, val revoked: Boolean)

/** The IAB values stored on the device; the GDPR consent is present when a consent string is. */
data class ConsentData(
    val consentString: String?,
    val subjectToGdpr: Boolean?,
    val tcString: String?,
    val gdprApplies: Boolean?,
    val usPrivacy: String?,
    val gppString: String?,
    val gppSids: List<Int>?,
) {
    val gdprConsent: Lazy<GdprConsent?> = lazy {
        (tcString ?: consentString)?.let { GdprConsent(hasConsent = it.isNotEmpty(), revoked = false) }
    }
}

data class SessionInfo(val sessionId: String?)

/** The restrictions in force and what they were built from. */
data class DataRestrictions(
    val accountSessionId: String?,
    val fallbackRestrictionsMode: PrivacyRestrictionMode,
    val publisherSettings: PublisherPrivacySettings,
    val consentData: ConsentData,
    val flags: List<PrivacyFlag>,
    val restrictionSet: RestrictionSet,
    val impl: Any?,
    val sessionInfo: SessionInfo,
)

/** The BMIFV, its config and its time to live in sessions. */
class BmifvStore {
    var bmifv: String? = null
    var config: Any? = null
    var ttlSessions = 0
}

/** Where the IAB values are read from. */
class PrivacyAdapter(val preferences: SharedPreferences)

/** The publisher's settings and the adapter to the stored IAB values. */
class PrivacyStore {
    lateinit var publisherSettings: PublisherPrivacySettings
    var adapter: PrivacyAdapter? = null

    /** A privacy category: 0 CCPA, 1 COPPA, 2 GDPR, 3 non-personalised ads. */
    class Category(val kind: Int)

    companion object {
        @JvmField
        val categories = listOf(Category(0), Category(1), Category(2), Category(3))
    }
}

/** The privacy parts built for a context: a store reading the IAB values from the default preferences. */
class PrivacyComponents(val store: PrivacyStore) {
    companion object {
        @JvmStatic
        fun create(context: Context) = PrivacyComponents(PrivacyStore().apply {
            publisherSettings = PublisherPrivacySettings(null, null, null, null, null, null, null, null)
            adapter = PrivacyAdapter(PreferenceManager.getDefaultSharedPreferences(context))
        })
    }
}
