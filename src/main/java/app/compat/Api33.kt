package app.compat

import android.view.View

object Api33 {
    /** Text input on API 33+: the view takes stylus handwriting. */
    @JvmStatic
    fun configure(view: View) {
        view.setAutoHandwritingEnabled(true)
    }
}
