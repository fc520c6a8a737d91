package app.image

/** Loads bitmaps for a channel. */
interface BitmapLoader
