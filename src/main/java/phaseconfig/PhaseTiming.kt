package phaseconfig

import adphase.AdPhase

/** How long a phase animation runs. */
class PhaseTiming(params: AdPhase.Params) {
    val durationMs = params.durationMs
}
