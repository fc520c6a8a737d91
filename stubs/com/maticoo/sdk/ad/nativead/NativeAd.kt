// Stand-in for the Maticoo SDK's native ad: the assets it was made with.
package com.maticoo.sdk.ad.nativead

import android.graphics.drawable.Drawable

open class NativeAd(
    val icon: Image,
    val headline: String?,
    val body: String?,
    val callToAction: String?,
) {
    class Image(val url: String?, val drawable: Drawable?)
}
