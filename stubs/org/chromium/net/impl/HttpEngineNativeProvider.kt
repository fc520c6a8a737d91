// Stand-in for Cronet's HttpEngine provider (org.chromium.net.impl); `a()` tells whether the platform's
// HttpEngine is there (settable here, absent by default).
package org.chromium.net.impl

import android.content.Context
import org.chromium.net.CronetProvider

class HttpEngineNativeProvider(context: Context) : CronetProvider(context) {
    override val name = "HttpEngine-Native-Provider"

    override val isEnabled = true

    companion object {
        @JvmStatic
        var available = false

        @JvmStatic
        fun a(): Boolean = available
    }
}
