package app.ads

/** Whether a phase has finished loading all of its elements. */
class PhaseLoadState {
    @Volatile
    var complete = false

    /** True when the loaded state equals [loaded]. */
    fun isComplete(loaded: Boolean): Boolean = complete == loaded
}
