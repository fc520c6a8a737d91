/*
 * Gson-mapped settings block binding four JSON keys to properties, with equality, hashing and copy
 * generated from all four as a data class.
 */
package ad.config

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ParentCommonConfig(
    @SerializedName("nofill_urls")
    val noFillUrls: List<String>,
    @SerializedName("refresh_interval")
    val refreshIntervalInSeconds: Long,
    @SerializedName("gws_query_id")
    val gwsQueryId: String,
    @SerializedName("response_info_extras")
    val responseInfoExtras: JsonObject,
)
