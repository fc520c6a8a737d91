package app.keyboard

/** Responds to key events. */
interface KeyResponder

/** A responder that keeps which physical keys are down (physical key -> logical key). */
open class PressedKeysResponder : KeyResponder {
    @JvmField
    val pressedKeys: HashMap<Long, Long> = HashMap()
}
