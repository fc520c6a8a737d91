package app.signals

/** The state a background task runner starts in. */
object TaskDefaults {
    @JvmField
    val initialState: Any = "idle"
}
