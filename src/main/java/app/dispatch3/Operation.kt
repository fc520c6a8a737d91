package app.dispatch3

import app.channels.RemoteController

/** One operation on [target], chosen by [kind]: 24 reconnects the tunnel through a [RemoteController]. */
class Operation(val target: Any?, val kind: Int) {
    fun run(): Any? = when (kind) {
        24 -> (target as RemoteController).reconnect()
        else -> throw IllegalArgumentException("Unknown operation $kind")
    }
}
