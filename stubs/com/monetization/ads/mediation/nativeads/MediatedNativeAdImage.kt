// Stand-in for the Yandex mediation SDK's native-ad image.
package com.monetization.ads.mediation.nativeads

import android.graphics.drawable.Drawable

class MediatedNativeAdImage private constructor(val url: String, val drawable: Drawable?) {
    class Builder(private val url: String) {
        private var drawable: Drawable? = null
        fun setDrawable(drawable: Drawable?): Builder = apply { this.drawable = drawable }
        fun build() = MediatedNativeAdImage(url, drawable)
    }
}
