// Stand-in for the Yandex mediation SDK's default asset factory (the sponsored label from the app's resources).
package com.monetization.ads.mediation.nativeads.assets

import android.content.Context

class DefaultMediatedAssetFactory(private val context: Context) {
    fun makeDefaultSponsored(): String? = null
}
