// Stand-ins for media3-ui player-control internals under shrunk names (gi): the control view (the player k0,
// the settings texts g.t, the settings popup l), the track-selection and speed rows (h, q_2), the settings
// adapter row (n_2) and its fragment, the overflow animator holder (z), and a toggle (u_2).
package gi

import android.content.res.Resources
import android.view.View

class Popup {
    fun dismiss() {}
}

class Texts {
    @JvmField
    val t = arrayOfNulls<String>(2)
}

class ControlView(private val resources: Resources) {
    @JvmField
    var k0: Any? = null

    @JvmField
    val g = Texts()

    @JvmField
    val l = Popup()

    fun getResources(): Resources = resources
}

class h(@JvmField val u: ControlView)

class q_2(@JvmField val u: ControlView)

class SettingsFragment {
    @JvmField
    var A: View? = null

    @JvmField
    val h: Any? = null

    @JvmField
    val j: Any? = null

    @JvmField
    val l = Popup()

    fun d(entry: Any?, anchor: View?) {}
}

class n_2(@JvmField val p: SettingsFragment, private val position: Int) {
    fun getBindingAdapterPosition(): Int = position
}

class Animation {
    fun start() {}
}

class z {
    @JvmField
    val q = Animation()

    @JvmField
    val r = Animation()

    fun g() {}
}

class u_2 {
    @JvmField
    var l0 = false

    fun k(value: Boolean) {
        l0 = value
    }
}
