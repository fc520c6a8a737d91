// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.appnext.acl: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.appnext

interface acl {
    fun a(context: android.content.Context): android.view.View?
}
