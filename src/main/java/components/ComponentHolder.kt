package components

/** Holds the app instance the components are built for. */
class ComponentHolder(@JvmField val app: Any?)
