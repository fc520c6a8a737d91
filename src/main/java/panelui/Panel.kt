package panelui

/** A panel shown over the app. */
fun interface Panel {
    fun show()
}
