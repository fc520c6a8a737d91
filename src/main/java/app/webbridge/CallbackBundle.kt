package app.webbridge

/** The callback a request's events go to. */
class CallbackBundle(@JvmField val callback: Any?)
