package app.host

/** The host's view handed to a plugin (the mouse cursor plugin sets its pointer icon). */
interface HostBinding
