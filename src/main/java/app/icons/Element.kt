package app.icons

/** An ad element that can be updated and switched on or off. */
interface Element {
    fun update()

    fun activate()

    fun deactivate()
}
