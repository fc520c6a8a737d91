package signalrequest

/** A signal request for one ad format, by the format's wire [Format.number]. */
class SignalRequestParams(@JvmField val format: Format) {
    class Format(@JvmField val number: Int)
}
