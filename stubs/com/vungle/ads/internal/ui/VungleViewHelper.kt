// Stand-in for Vungle's ad view and the helper that loads a URL into it (recorded).
package com.vungle.ads.internal.ui

import com.vungle.ads.internal.ui.view.AdView

object VungleViewHelper {
    @JvmStatic
    fun loadInView(view: AdView, url: String) {
        view.loadedUrl = url
    }
}
