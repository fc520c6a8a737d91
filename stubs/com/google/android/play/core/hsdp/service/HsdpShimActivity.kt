// Stand-in for Play's HSDP shim activity (com.google.android.play.core.hsdp.service.HsdpShimActivity):
// `b` holds its service connection, `c` whether its UI has been shown.
package com.google.android.play.core.hsdp.service

import android.app.Activity

open class HsdpShimActivity : Activity() {
    @JvmField
    var b: Any? = null

    @JvmField
    var c: Boolean = false
}
