package app.views

import android.view.View

/** A test on a view. */
interface ViewCheck {
    fun a(view: View): Boolean
}
