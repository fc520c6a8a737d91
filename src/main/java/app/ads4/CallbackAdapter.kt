package app.ads4

/** The listener [NetworkProbe] holds for its caller. */
open class CallbackAdapter
