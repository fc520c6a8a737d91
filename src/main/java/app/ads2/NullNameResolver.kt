/*
 * Resolves no name: findByName returns null for every input.
 */
package app.ads2

import app.core.NamedEntry

class NullNameResolver : NameResolver {
    override fun findByName(name: String): NamedEntry? = null
}
