package app.ads

import app.ads2.LazyProvider
import java.util.Optional

/** A built component graph. */
interface AdComponent

/** Builds a signal-request component from its request, signal request and two flags. */
interface ComponentBuilder {
    fun build(): AdComponent

    fun setRequest(request: adrequest.AdRequestParams): ComponentBuilder

    fun setSignalRequest(request: signalrequest.SignalRequestParams): ComponentBuilder

    fun disableFlag(): ComponentBuilder

    fun disableOtherFlag(): ComponentBuilder
}

/** Checks and collections the component builders use. */
object InjectionUtils {
    /** Throws when a builder value was never set. */
    @JvmStatic
    fun <T> checkBuilderRequirement(value: T?, type: Class<T>) {
        if (value == null) throw IllegalStateException(type.canonicalName + " must be set")
    }

    @JvmStatic
    fun <T> presizedList(size: Int): MutableList<T> = ArrayList(size)

    /** A map sized to hold [expectedSize] entries without growing. */
    @JvmStatic
    fun <K, V> newLinkedHashMap(expectedSize: Int): LinkedHashMap<K, V> =
        LinkedHashMap(if (expectedSize < 3) expectedSize + 1 else (expectedSize / 0.75f + 1f).toInt())
}

/** The provider of an absent optional binding. */
object AbsentInstance {
    @JvmField
    val factory = LazyProvider { Optional.empty<Any>() }
}

/** The provider of the graph's shared (unscoped, empty) optional binding. */
object ProviderHolder {
    @JvmField
    val sharedProvider = LazyProvider { Optional.empty<Any>() }
}

/** The provider of the interstitial graph's auxiliary (empty) optional binding. */
object ExtraProviders {
    @JvmField
    val auxiliaryProvider = LazyProvider { Optional.empty<Any>() }
}
