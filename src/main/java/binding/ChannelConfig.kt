package binding

/** How a channel binds to its repository. */
class ChannelConfig
