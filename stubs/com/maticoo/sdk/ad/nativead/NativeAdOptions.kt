// Stand-in for the Maticoo SDK's native-ad options (the load listener).
package com.maticoo.sdk.ad.nativead

class NativeAdOptions private constructor(val loadListener: NativeAdListener?) {
    class Builder {
        private var listener: NativeAdListener? = null
        fun setLoadListener(listener: NativeAdListener?): Builder = apply { this.listener = listener }
        fun build() = NativeAdOptions(listener)
    }
}
