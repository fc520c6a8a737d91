package app.registry

/** A registered pair: data of [dataClass] is turned into [resourceClass]. */
class ClassEntry(@JvmField val dataClass: Class<*>, @JvmField val resourceClass: Class<*>)
