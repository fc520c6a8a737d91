package app.mraid

/** An MRAID state by its name ("default", "hidden", ...). */
data class MraidState @JvmOverloads constructor(val name: String = "default") {
    companion object {
        @JvmField
        val HIDDEN = MraidState("hidden")
    }
}
