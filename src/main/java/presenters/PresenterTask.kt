package presenters

import android.app.Activity

/** Kind 1 finishes the VAST presenter's activity. */
class PresenterTask(@JvmField val presenter: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) (presenter as? Activity)?.finish()
    }
}
