package transport

/** A network transport. */
open class Transport
