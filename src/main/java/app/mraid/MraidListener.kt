package app.mraid

/** Told about an MRAID ad's events. */
interface MraidListener
