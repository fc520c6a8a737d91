package widget

import android.content.Context
import android.view.View

/** A plain view that takes clicks. */
class ClickableView(context: Context) : View(context) {
    init {
        isClickable = true
    }
}

/** A plain view that listeners are attached to. */
class ListenerView(context: Context) : View(context)
