package hooks

/** A step run when its moment comes. */
interface Hook {
    fun run()
}
