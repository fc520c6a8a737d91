/*
 * Describes one ad configuration as Gson reads it from JSON, with each SerializedName naming the
 * JSON key so a property name can differ from its key, as innerAdUnitId does from
 * initial_ad_unit_id. The hand-written equals, hashCode and toString all cover the same fourteen
 * properties, so configs whose properties are equal compare and hash alike in sets and maps.
 */
package ad.config

import android.os.Bundle

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class ParentAdConfig(
    @SerializedName("initial_ad_unit_id")
    val innerAdUnitId: String,
    @SerializedName("ad_source_name")
    val adSourceName: String,
    @SerializedName("click_urls")
    val clickUrls: List<String>,
    @SerializedName("imp_urls")
    val impressionUrls: List<String>,
    @SerializedName("manual_tracking_urls")
    val manualTrackingUrls: List<String>,
    @SerializedName("fill_urls")
    val fillUrls: List<String>,
    @SerializedName("video_start_urls")
    val videoStartUrls: List<String>,
    @SerializedName("video_reward_urls")
    val videoRewardsUrls: List<String>,
    @SerializedName("video_complete_urls")
    val videoCompleteUrls: List<String>,
    @SerializedName("is_closable_area_disabled")
    val isClosableAreaDisabled: Boolean,
    @SerializedName("recursive_request_parameters")
    val recursiveRequestParameters: JsonObject,
    @SerializedName("is_analytics_logging_enabled")
    val isAnalyticsLoggingEnabled: Boolean,
    @SerializedName("recursive_signal_collection")
    val recursiveSignalCollectionConfig: JsonArray?,
) {
    /**
     * The only body-declared and mutable property: it starts as an empty list, can be reassigned
     * later and may be null, which equals accepts and hashCode maps to 0.
     */
    @SerializedName("rewards")
    var rewardsBundles: List<Bundle>? = listOf()

    /**
     * Identity short-circuits first, and otherwise the other object must be a ParentAdConfig. The
     * class is not open, so no subclass can break symmetry. Properties are compared with ==, which
     * for the lists and Gson JSON trees compares contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParentAdConfig) return false
        return innerAdUnitId == other.innerAdUnitId &&
            adSourceName == other.adSourceName &&
            clickUrls == other.clickUrls &&
            impressionUrls == other.impressionUrls &&
            manualTrackingUrls == other.manualTrackingUrls &&
            fillUrls == other.fillUrls &&
            videoStartUrls == other.videoStartUrls &&
            videoRewardsUrls == other.videoRewardsUrls &&
            videoCompleteUrls == other.videoCompleteUrls &&
            isClosableAreaDisabled == other.isClosableAreaDisabled &&
            recursiveRequestParameters == other.recursiveRequestParameters &&
            isAnalyticsLoggingEnabled == other.isAnalyticsLoggingEnabled &&
            rewardsBundles == other.rewardsBundles &&
            recursiveSignalCollectionConfig == other.recursiveSignalCollectionConfig
    }

    /**
     * Folds the same fields as equals, in the same order, multiplying by 31 at each step and
     * wrapping silently on Int overflow. For example, if innerAdUnitId hashes to 2 and
     * adSourceName to 5, result is 31 * 2 + 5 = 67 before the lists are added.
     */
    override fun hashCode(): Int {
        var result = innerAdUnitId.hashCode()
        result = 31 * result + adSourceName.hashCode()
        result = 31 * result + clickUrls.hashCode()
        result = 31 * result + impressionUrls.hashCode()
        result = 31 * result + manualTrackingUrls.hashCode()
        result = 31 * result + fillUrls.hashCode()
        result = 31 * result + videoStartUrls.hashCode()
        result = 31 * result + videoRewardsUrls.hashCode()
        result = 31 * result + videoCompleteUrls.hashCode()
        // Booleans contribute 1 or 0 rather than Boolean.hashCode()
        result = 31 * result + (if (isClosableAreaDisabled) 1 else 0)
        result = 31 * result + recursiveRequestParameters.hashCode()
        result = 31 * result + (if (isAnalyticsLoggingEnabled) 1 else 0)
        // A null rewards list contributes 0 while an empty one contributes 1, the List hash of no
        // elements, so the two give different hashes.
        result = 31 * result + (rewardsBundles?.hashCode() ?: 0)
        result = 31 * result + (recursiveSignalCollectionConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property in full, including each URL list and the JSON objects' serialized
     * text.
     */
    override fun toString(): String =
        "ParentAdConfig(innerAdUnitId=$innerAdUnitId, adSourceName=$adSourceName, clickUrls=$clickUrls" +
            ", impressionUrls=$impressionUrls, manualTrackingUrls=$manualTrackingUrls, fillUrls=$fillUrls" +
            ", videoStartUrls=$videoStartUrls, videoRewardsUrls=$videoRewardsUrls" +
            ", videoCompleteUrls=$videoCompleteUrls, isClosableAreaDisabled=$isClosableAreaDisabled" +
            ", recursiveRequestParameters=$recursiveRequestParameters" +
            ", isAnalyticsLoggingEnabled=$isAnalyticsLoggingEnabled, rewardsBundles=$rewardsBundles" +
            ", recursiveSignalCollectionConfig=$recursiveSignalCollectionConfig)"
}
