package app.ads2

import app.core.NamedEntry

/** Finds an entry by its name. */
interface NameResolver {
    fun findByName(name: String): NamedEntry?
}
