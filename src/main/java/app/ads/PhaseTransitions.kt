package app.ads

import android.view.View
import app.model.TransitionEvent

/** Shows and hides a phase's view, then runs the step that follows. */
class PhaseTransitions {
    fun animate(phase: ProbeTask, event: TransitionEvent, onEnd: Runnable) {
        phase.view?.visibility = if (event == TransitionEvent.Appear) View.VISIBLE else View.GONE
        onEnd.run()
    }
}
