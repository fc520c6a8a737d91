package resources

/** A loaded resource. */
fun interface Resource {
    fun get(): Any
}
