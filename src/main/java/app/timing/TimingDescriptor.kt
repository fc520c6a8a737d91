package app.timing

/** A manifest's UTCTiming element: how to learn the server's time ([schemeIdUri]) and its [value]. */
class TimingDescriptor(@JvmField val schemeIdUri: String, @JvmField val value: String)
