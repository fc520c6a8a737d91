package ui.listeners

import android.view.View

/** A click listener whose role its kind names; kind 0 does nothing on a click. */
class ClickListener(@JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {}
}
