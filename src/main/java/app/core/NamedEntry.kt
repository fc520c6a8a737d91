package app.core

/** An entry known by its name. */
class NamedEntry(@JvmField val name: String)
