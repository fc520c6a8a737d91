// Stand-in for the Yandex Bigo adapter's AdChoices click handler (shrunk static h0_2.a; records clicks).
package com.yandex.mobile.ads.mediation.bigoads

import android.view.View
import sg.bigo.ads.api.AdOptionsView

object h0_2 {
    val clicked = mutableListOf<AdOptionsView>()

    @JvmStatic
    fun a(options: AdOptionsView, view: View) {
        clicked.add(options)
    }
}
