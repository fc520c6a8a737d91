// Stand-ins for Yandex Mobile Ads internals (shrunk cy4, el2, km2) and their click handlers (statics a; record clicks).
package yads

import android.view.View

class cy4 {
    var clicks = 0

    companion object {
        @JvmStatic
        fun a(target: cy4, view: View) {
            target.clicks++
        }
    }
}

class el2 {
    var clicks = 0

    companion object {
        @JvmStatic
        fun a(target: el2, view: View) {
            target.clicks++
        }
    }
}

class km2 {
    var clicks = 0

    companion object {
        @JvmStatic
        fun a(target: km2, view: View) {
            target.clicks++
        }
    }
}
