package app.util2

/** A processed touch: whether it was a click, and its data. */
class ClickInput(@JvmField val clicked: Boolean, @JvmField val clickData: ClickData?)
