// Stand-in for Vungle SDK internals: a status check handing its answer to a consumer, the session store's
// file write, loading a URL into its ad view, and a platform query (they do nothing here).
package com.vungle.ads.internal.platform

import androidx.core.util.Consumer

class VpnStatusAction {
    companion object {
        @JvmStatic
        fun checkStatus(action: VpnStatusAction, consumer: Consumer<Boolean>) {}
    }
}
