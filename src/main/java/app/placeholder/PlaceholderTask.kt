package app.placeholder

/** The placeholder's ad task: prepared once, then told when the placeholder shows or hides. */
class PlaceholderTask {
    var prepared = false
        private set
    val visibilityChanges: MutableList<Boolean> = ArrayList()

    fun prepare() {
        prepared = true
    }

    fun notifyVisibility(visible: Boolean) {
        visibilityChanges += visible
    }
}
