// Stand-in for the Yandex Bigo adapter's AdChoices click handler (shrunk static h0_2.a; does nothing).
package com.yandex.mobile.ads.mediation.bigoads

import android.view.View
import sg.bigo.ads.api.AdOptionsView

object h0_2 {
    @JvmStatic
    fun a(options: AdOptionsView, view: View) {}
}
