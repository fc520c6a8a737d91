package app.util2

/** Where a click on an ad landed. */
class ClickData(@JvmField val x: Float, @JvmField val y: Float)
