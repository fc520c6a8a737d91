package app.core

/** An entry known by its name. */
interface NamedEntry {
    val name: String?
}
