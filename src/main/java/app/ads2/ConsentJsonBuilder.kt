/*
 * Builds two JSON array strings that describe device consent keys. Each string is passed to the
 * inherited method a, together with a flag name and ao_2.`a$29`, and the result is returned cast
 * to String.
 */
package app.ads2

import ads_mobile_sdk.ao_2
import ads_mobile_sdk.c00
import ads_mobile_sdk.ov
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class ConsentJsonBuilder(source: FlagSource) : ov(source) {

    /**
     * Yields the result of a for a two-rule array, e.g.
     * [{"consent_key":"gad_has_consent_for_cookies","consent_value_match":"0","consent_value_type":1},{"consent_key":"IABTCF_gdprApplies","consent_value_match":"1",...}];
     * match values are strings, while the type is the number 1.
     */
    fun buildConsentCheckMap(): String {
        val array = JsonArray()
        val q = JsonObject().also {
            it.addProperty("consent_key", "gad_has_consent_for_cookies")
            it.addProperty("consent_value_match", "0")
            it.addProperty("consent_value_type", 1)
        }
        array.add(q)
        val q2 = JsonObject().also {
            it.addProperty("consent_key", "IABTCF_gdprApplies")
            it.addProperty("consent_value_match", "1")
            it.addProperty("consent_value_type", 1)
        }
        array.add(q2)
        // If a returns anything other than a String, the cast throws ClassCastException.
        return a(array.toString(), "gads:full_consent_check_map", ao_2.`a$29`) as String
    }

    /**
     * Lists eighteen keys in a fixed order that the serialized array keeps, each tagged with its
     * value kind, and passes the result to a under the sp JSON flag name.
     */
    fun buildSpConsentJson(): String {
        val array = JsonArray()
        array.add(buildConsentEntry("IABTCF_AddtlConsent", c00.STRING))
        array.add(buildConsentEntry("IABConsent_CMPPresent", c00.BOOLEAN))
        array.add(buildConsentEntry("IABTCF_CmpSdkID", c00.NUMBER))
        array.add(buildConsentEntry("IABConsent_ConsentString", c00.STRING))
        array.add(buildConsentEntry("IABTCF_gdprApplies", c00.NUMBER))
        array.add(buildConsentEntry("IABGPP_HDR_GppString", c00.STRING))
        array.add(buildConsentEntry("IABGPP_GppSID", c00.STRING))
        array.add(buildConsentEntry("gad_has_consent_for_cookies", c00.NUMBER))
        array.add(buildConsentEntry("IABConsent_ParsedPurposeConsents", c00.STRING))
        array.add(buildConsentEntry("personalized_ad_status", c00.STRING))
        array.add(buildConsentEntry("IABTCF_PolicyVersion", c00.NUMBER))
        array.add(buildConsentEntry("IABUSPrivacy_String", c00.STRING))
        array.add(buildConsentEntry("IABTCF_PurposeConsents", c00.STRING))
        array.add(buildConsentEntry("gad_rdp", c00.NUMBER))
        array.add(buildConsentEntry("IABConsent_SubjectToGDPR", c00.STRING))
        array.add(buildConsentEntry("IABTCF_TCString", c00.STRING))
        array.add(buildConsentEntry("IABConsent_ParsedVendorConsents", c00.STRING))
        array.add(buildConsentEntry("UMP_eids", c00.STRING))
        return a(array.toString(), "gads:sp:json_string", ao_2.`a$29`) as String
    }

    companion object {
        @JvmStatic
        fun buildConsentEntry(key: String, valueType: c00): JsonObject {
            val q = JsonObject()
            q.addProperty("bk", key)
            q.addProperty("sk", key)
            q.addProperty("type", valueType.a)
            return q
        }
    }
}
