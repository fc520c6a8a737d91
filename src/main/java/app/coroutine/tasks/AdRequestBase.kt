package app.coroutine.tasks

/** The fields every ad request builder shares; subclasses build their request from them. */
abstract class AdRequestBase(@JvmField var adUnitId: String?) : AdRequestHolder {
    @JvmField var keywords: Any? = null
    @JvmField var contentUrl: Any? = null
    @JvmField var customTargeting: Any? = null
    @JvmField var extrasBundle: Any? = null
    @JvmField var networkExtras: Any? = null
    @JvmField var networkExtrasBundle: Any? = null
    @JvmField var customEventExtrasBundle: Any? = null
    @JvmField var neighbors: Any? = null
    @JvmField var customData: Any? = null

    abstract fun self(): AdRequestHolder
}
