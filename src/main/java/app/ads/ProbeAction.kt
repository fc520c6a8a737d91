package app.ads

import api.AdElement
import api.Startable
import api.TargetObject

/** A script command's action on its element, run on the main thread: 0 click resolved, 1 simulated click, 2 start. */
class ProbeAction(val kind: Int, val target: Any, val extra: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as TargetObject).onClickResolved(extra)
            1 -> (target as AdElement).simulateClick(extra)
            else -> (target as Startable).start(extra as String)
        }
    }
}
