/*
 * Records the latest window-focus change for callers to poll; false until the first callback.
 */
package common

import android.view.ViewTreeObserver

/** Follows a view's window focus. */
class WindowFocusListener : ViewTreeObserver.OnWindowFocusChangeListener {
    var hasFocus = false
        private set

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        this.hasFocus = hasFocus
    }
}
