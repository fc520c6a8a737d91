package modules

/** Holds the app instance a component belongs to. */
class AppHolder(@JvmField val app: Any?)
