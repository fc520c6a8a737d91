package keyboard

/** A key event handed to several handlers: how many have yet to answer and whether one took it. */
class KeyDispatchState(@JvmField val event: Any?, @JvmField val handler: Any?, @JvmField var pendingCount: Int) {
    @JvmField var handled = false
}
