// Stand-in for the Flutter engine's shrunk platform-views controller interface (io.flutter.plugin.platform.l_2).
package io.flutter.plugin.platform

import android.view.View

interface l_2 {
    fun d(bridge: io.flutter.view.l_2)

    fun l(i1: Int): View?

    fun n(i1: Int): Boolean

    fun p()
}
