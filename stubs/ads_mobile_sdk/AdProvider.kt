// Stand-in for the Google Mobile Ads SDK's ad provider that a bound ad service hands out: loads an ad for a placement.
package ads_mobile_sdk

interface AdProvider {
    suspend fun load(
        placementId: String,
        tagForChildDirectedTreatment: String,
        adapters: ArrayList<Any?>,
        onProgress: (Any?) -> Unit,
        onComplete: () -> Unit,
    ): Any?
}
