package app.mraid

/** An MRAID component and the value it starts with. */
class MraidComponent(@JvmField val initial: Any?) {
    companion object {
        @JvmStatic
        fun initValue(component: MraidComponent): Any? = component.initial
    }
}
