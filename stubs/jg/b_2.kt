// Stand-in for a shrunk SDK loader (jg.b_2): a done step (d), a pending flag and the uri it was handed (recorded).
package jg

import android.net.Uri

open class b_2 {
    @JvmField var j = true
    var uri: Uri? = null

    open fun d(value: Boolean) {}

    open fun e(uri: Uri) {
        this.uri = uri
    }
}
