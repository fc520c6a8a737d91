package app.phase

/** An ad's current phase. */
class PhaseState {
    @JvmField var phase: AdPhase? = null

    fun update(phase: AdPhase) {
        this.phase = phase
    }
}
