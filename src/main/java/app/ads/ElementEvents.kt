package app.ads

import app.model.ElementEvent

/** Hands element events (mute, unmute) to the registered [sinks]. */
object ElementEvents {
    @JvmField
    val tag: Any = "ElementEvents"

    val sinks: MutableList<(ElementEvent, Array<Any?>) -> Unit> = mutableListOf()

    @JvmStatic
    fun send(event: ElementEvent, args: Array<Any?>) {
        sinks.forEach { it(event, args) }
    }
}
