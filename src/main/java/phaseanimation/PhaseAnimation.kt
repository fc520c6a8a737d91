package phaseanimation

import adphase.AdPhase
import android.view.View
import kotlinx.coroutines.CoroutineScope
import phaseconfig.PhaseTiming
import tracing.TraceTag

/** A phase animation: traced as [trace], with [easing] over [timing]. */
class PhaseAnimationSpec(val trace: TraceTag, val easing: com.bumptech.glide.h, val timing: PhaseTiming)

/** Answers the phase's view. [completion] is the shrunk form's slot. */
class PhaseViewTask(val phase: AdPhase, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> View? {
    override suspend fun invoke(scope: CoroutineScope): View? = phase.view
}
