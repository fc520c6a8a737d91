package animation

import adconfig.AdDisplayOptions
import android.view.View
import api.DispatcherProvider
import phaseanimation.PhaseAnimationSpec

/** Animates ad phase views; [dispatchers] give the main dispatcher views are read on. */
class AdViewAnimator(val dispatchers: DispatcherProvider) {
    /** Fades [view] in over the spec's duration, or shows it at once when not [animated]. */
    fun animate(view: View, spec: PhaseAnimationSpec, options: AdDisplayOptions, animated: Boolean) {
        if (!animated) {
            view.alpha = 1f
            return
        }
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(spec.timing.durationMs).start()
    }
}
