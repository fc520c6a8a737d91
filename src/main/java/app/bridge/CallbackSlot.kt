package app.bridge

/**
 * SHARED stand-in for the slot type that app/versions/ConfigAdapter.java (`ConfigAdapter(Object
 * delegate, int type)`) plays; ConfigAdapter is not yet in this branch's build. A slot of [type] that
 * points at its current [target].
 */
class CallbackSlot(@JvmField var target: Any?, @JvmField val type: Int)
