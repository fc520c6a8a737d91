package events

/** Hears about a click and about the end of click processing. */
interface ClickSink {
    fun onClicked()
    fun complete()
}
