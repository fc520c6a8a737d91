// Stand-in for the Yandex mediation SDK's native-ad assets.
package com.monetization.ads.mediation.nativeads

class MediatedNativeAdAssets private constructor(
    val icon: MediatedNativeAdImage?,
    val title: String?,
    val body: String?,
    val callToAction: String?,
    val sponsored: String?,
) {
    /**
     * Keeps five assets only; the Yandex builder also sets age, domain, image, media, rating and
     * others.
     */
    class Builder {
        private var icon: MediatedNativeAdImage? = null
        private var title: String? = null
        private var body: String? = null
        private var callToAction: String? = null
        private var sponsored: String? = null
        fun setIcon(icon: MediatedNativeAdImage?): Builder = apply { this.icon = icon }
        fun setTitle(title: String?): Builder = apply { this.title = title }
        fun setBody(body: String?): Builder = apply { this.body = body }
        fun setCallToAction(callToAction: String?): Builder = apply { this.callToAction = callToAction }
        fun setSponsored(sponsored: String?): Builder = apply { this.sponsored = sponsored }
        fun build() = MediatedNativeAdAssets(icon, title, body, callToAction, sponsored)
    }
}
