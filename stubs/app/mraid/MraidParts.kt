// Stand-in for an MRAID SDK's shrunk view-controller listener (app.mraid.h) and the types it passes: the
// controller (k_2), its web view (j0_2) and the ad's resize properties (t_2).
package app.mraid

import android.webkit.WebView
import ff.b_2
import nj.o1_2

open class k_2

open class j0_2

open class t_2

interface h {
    fun c(controller: k_2?)
    fun d(controller: k_2?, iabError: b_2)
    fun e(controller: k_2?, webView: j0_2, properties: t_2?, value: Boolean): Boolean
    fun f(controller: k_2?, url: String)
    fun h(controller: k_2?): Boolean
    fun i(controller: k_2?)
    fun j(controller: k_2?, iabError: b_2)
    fun l(controller: k_2?, useCustomClose: Boolean)
    fun m(controller: k_2?, url: String)
    fun n(controller: k_2?, url: String)
    fun p(controller: k_2?, iabError: b_2)
    fun q(controller: k_2?, properties: t_2?)
    fun r(controller: k_2?, url: String)
    fun s(controller: k_2?)
    fun t(controller: k_2?)
    fun u(controller: k_2?, event: o1_2?)
    fun v(controller: k_2?, url: String, webView: WebView, value: Boolean)
}
