package app.elements

/** An element of an ad that loads its content. */
interface AdElement {
    fun load()
}
