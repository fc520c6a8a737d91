package app.web

/** Holds a page's MRAID bridge until it is released. */
class BridgeHolder(@JvmField var bridge: Any?)
