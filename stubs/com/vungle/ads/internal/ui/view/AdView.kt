// Stand-in for Vungle's ad view (keeps the URL loaded into it).
package com.vungle.ads.internal.ui.view

class AdView {
    var loadedUrl: String? = null
}
