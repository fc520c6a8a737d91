package components

import app.ads2.LazyProvider
import ads_mobile_sdk.nj0
import inject.JobFactories

/** The graph of one banner request: its parent component, request, format and flags, and the job it runs under. */
class BannerRequestComponent(
    val parent: Any?,
    val request: Any?,
    val format: Any?,
    val containsRequestParams: Boolean,
    val isResponseLoad: Boolean,
    val params: Any?,
) {
    val jobProvider: LazyProvider = nj0(JobFactories.bannerJob)
}
