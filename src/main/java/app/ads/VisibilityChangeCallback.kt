package app.ads

import app.common.VisibilityChanger
import app.logging.AppLogger

/** Runs after a visibility change of [element]: mode 0 it was hidden, otherwise shown. */
class VisibilityChangeCallback(val element: VisibilityChanger, val mode: Int) : Runnable {
    override fun run() {
        AppLogger.log("VisibilityChange", false, "%s %s", element, if (mode == 0) "hidden" else "shown")
    }
}
