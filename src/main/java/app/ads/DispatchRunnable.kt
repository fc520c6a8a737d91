/*
 * Performs one call on the target chosen by kind: notifying a weakly held layout that it is
 * prepared, starting a request runner, finishing a session, or, for any other kind, detaching a
 * placeholder view.
 */
package app.ads

import app.callback.LayoutCallback
import app.core.AdRequestRunner
import app.core.Session
import app.core.Task
import app.layout.AdLayout
import app.placeholder.PlaceholderView
import app.util2.Codec
import java.lang.ref.WeakReference

// Task whose action is selected by [kind].
class DispatchRunnable(
  val target: Any,
  val kind: Int
) : Task {
  override fun run() {
    when (kind) {
      0 -> {
        val self = target as LayoutCallback
        ((self.target as WeakReference<*>).get() as AdLayout?)?.let { AdLayout.notifyPrepared(it) }
      }

      1 -> (target as AdRequestRunner).start()
      2 -> (target as Session).finish()
      else -> Codec.removeFromParent(target as PlaceholderView)
    }
  }
}
