// Stand-in for Vungle's helper that loads a URL into its ad view (nothing is loaded here).
package com.vungle.ads.internal.ui

import com.vungle.ads.internal.ui.view.AdView

object VungleViewHelper {
    @JvmStatic
    fun loadInView(view: AdView, url: String) {}
}
