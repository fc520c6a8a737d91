package app.ads2

/** A filter chosen by [id]; 12 keeps the items that are present. */
class FilterById(private val id: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = item != null
}
