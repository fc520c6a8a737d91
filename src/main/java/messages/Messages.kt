package messages

/** A picked item's result. */
class ResultMessage

/** A picker's response. */
class ResponseMessage

/** The registry of result instances. */
object ResultRegistry {
    @JvmField
    val instances = ArrayList<Any?>()
}
