package app.elements

import android.view.View
import app.common.VisibilityChanger

/**
 * One element of an ad phase, identified by [id]. While [visibilityLocked] is set, visibility
 * changes are only remembered in [visible]; unlocking applies the remembered state.
 */
abstract class AdElement(@JvmField val id: String) : VisibilityChanger {
    @JvmField
    var view: View? = null

    @JvmField
    var visible = true

    @JvmField
    var visibilityLocked = false

    /** Gets the element ready to be shown; throws when it can't be. */
    abstract fun prepare()

    /** Loads the element's content: it is made ready to be shown. */
    open fun load() = prepare()

    fun applyVisibility(visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setVisibility(visible: Boolean, toFront: Boolean) {
        this.visible = visible
        if (!visibilityLocked) applyVisibility(visible)
        if (toFront) view?.bringToFront()
    }

    override fun toString(): String = id
}
