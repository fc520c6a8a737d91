// Stand-ins for the Google Mobile Ads SDK parts ads/ui/MultiTaskSuspendLambda2 works on (readable names): the
// load result, request config/info, the Cronet engine factory (its flags, provider sort switch, ordering and
// settings), flag parsers, the SDK lifecycle with its state, services, store and connector (shutdown and
// disconnect do nothing), the overlay presenter (does nothing) and request sender (do nothing), the pending-request registry, the
// offline ping database helper, and the SDK log.
package ads_mobile_sdk

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import app.ads2.LazyProvider
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.sync.Mutex
import org.chromium.net.CronetEngine
import org.chromium.net.CronetProvider

class AdLoadResult

class AdRequestInfo

class AdRequestConfig(val adUnitConfig: Any?)

enum class FlagParsers { STRING }

/** The SDK's flags: the value set under a key, else the default. */
class SdkFlags(val values: Map<String, Any?>) {
    fun read(default: Any?, key: String, parser: FlagParsers): Any? = if (key in values) values[key] else default
}

class CronetEngineFactory(val context: Context, val sortProviders: Lazy<Boolean>, val flags: SdkFlags?) {
    companion object {
        /** The builder with the factory's settings and the optional timeout; the timeout is kept on nothing here. */
        @JvmStatic
        fun applySettings(factory: CronetEngineFactory, builder: CronetEngine.Builder, timeout: Long?): CronetEngine.Builder = builder
    }
}

object ProviderOrdering {
    /** Providers by name. */
    @JvmField
    val COMPARATOR: Comparator<CronetProvider> = compareBy { it.name }
}

enum class InitializationState { INITIALIZATION_NOT_STARTED, INITIALIZED }

class ManagedService

class ManagedStore

object ServiceShutdown {
    @JvmStatic
    fun shutdown(service: ManagedService) {}

    @JvmStatic
    fun shutdown(store: ManagedStore) {}
}

class ServiceConnection

object ServiceConnector {
    @JvmStatic
    fun disconnect(connection: ServiceConnection, unbind: Boolean) {}
}

class SdkLifecycle(
    val traceFactory: Any?,
    val serviceProvider: LazyProvider,
    val storeProvider: LazyProvider,
    val connector: ServiceConnection,
) {
    val stateMutex = Mutex()
    var initializationState = InitializationState.INITIALIZED
    val initialized = AtomicBoolean(true)
}

class OverlayContent

class OverlayPresenter(val adUnitConfig: Any?, val requestConfig: Any?) {
    fun present(container: ViewGroup, content: OverlayContent, activity: Activity, window: Window, adUnitConfig: Any?, requestConfig: Any?) {}
}

class RequestSender {
    fun send(adUnitConfig: Any?, first: String, second: String, third: String) {}
}

class PendingRequestRegistry {
    val mutex = Mutex()
    val pending = LinkedHashMap<Any?, Any?>()
}

class PingDatabaseHelper(val database: () -> SQLiteDatabase) {
    val mutex = Mutex()

    val writableDatabase: SQLiteDatabase get() = database()
}

object SdkLog {
    @JvmStatic
    fun log(message: String, error: Throwable?) {
        Log.w("Ads", message, error)
    }
}
