package lf

/** Told whether a click's URL was opened. */
fun interface ClickResultCallback {
    fun onClickResult(opened: Boolean)
}
