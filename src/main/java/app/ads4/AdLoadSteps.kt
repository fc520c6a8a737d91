package app.ads4

import ads_mobile_sdk.AdProvider
import ads_mobile_sdk.if2

/** Loads the ad for [placementId] with [provider], the ad SDK's provider that the connection gave. */
suspend fun loadWithProvider(
    provider: Any,
    placementId: String,
    tagForChildDirectedTreatment: String,
    adapters: ArrayList<Any?>,
    onProgress: (Any?) -> Unit,
    onComplete: () -> Unit,
): Any? = (provider as AdProvider).load(placementId, tagForChildDirectedTreatment, adapters, onProgress, onComplete)

/** The loader's follow-up job after a prewarm request. */
suspend fun afterPrewarm(loader: if2) = loader.afterPrewarm()
