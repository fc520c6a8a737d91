package bridgecall

/** A call from the bridge: the [action] to run. */
class BridgeInvocation(val action: String?)
