package app.icons

import app.phase.PhaseState

/** Controls an ad's icons; holds the ad's phase. */
open class IconController {
    @JvmField val state = PhaseState()
}
