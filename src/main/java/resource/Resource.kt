package resource

/** A resource that can be given back. */
interface Resource {
    fun recycle()
}
