package app.common

/** An element whose visibility scripts may change ("show", "hide", "unlockVisibility"). */
interface VisibilityChanger {
    /** Shows or hides the element; [toFront] also brings it in front of its siblings. */
    fun setVisibility(visible: Boolean, toFront: Boolean)
}
