package app.util2

/** Where an ad element was clicked, in its view's pixels. */
class ClickData(val x: Float, val y: Float)
