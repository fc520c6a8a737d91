package app.host

/** The host's binding handed to a plugin. */
open class HostBinding
