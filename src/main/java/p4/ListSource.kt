package p4

/** A source of the media-period queue. */
fun interface ListSource {
    fun items(): List<*>
}
