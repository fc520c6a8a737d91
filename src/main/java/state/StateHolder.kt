package state

/** The SDK's current state. */
class StateHolder {
    @Volatile
    var state: Any? = null
}
