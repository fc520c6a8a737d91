// Stand-ins for the BidMachine SDK classes SdkCore and ConfigInitializer name (io.bidmachine): session,
// publisher, request parameters, stores, lifecycle tracking, callbacks. They do nothing with what they are given.
package io.bidmachine

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.bidmachine.protobuf.InitResponse
import java.util.concurrent.atomic.AtomicBoolean

class SessionConfig

class Publisher

fun interface InitializationCallback {
    fun onInitialized()
}

/** Runs one init callback (kind 4). */
class InitCallbackRunnable(private val callback: InitializationCallback, private val kind: Int) : Runnable {
    override fun run() = callback.onInitialized()
}

/** Runs one step with its parameter. */
fun interface Executable<T> {
    fun execute(param: T)
}

class PriceFloorParams {
    fun addPriceFloor(id: String, price: Double): PriceFloorParams = this
}

class AppInfoProvider

class AppParams(provider: AppInfoProvider)

class DeviceConnectionParams

class DeviceParams(connection: DeviceConnectionParams)

class TrackingState

class RequestGate(permits: Int)

class AdStore

class CustomParams

/** Configures the asset cache from an init response; here it does nothing. */
class BidMachineAssetCacheInitializer {
    fun configure(context: android.content.Context, response: InitResponse) {}
}

class LogListener(val kind: Int)

object LifecycleRegistry {
    @JvmField
    val registered = AtomicBoolean(false)
}

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

class SessionManager private constructor() {
    var sessionId: String? = null
    var sessionResetAfter = 0
        private set

    fun setSessionResetAfter(seconds: Int) {
        sessionResetAfter = seconds
    }

    var isPaused = false
        private set

    fun resume() {
        isPaused = false
    }

    fun pause() {
        isPaused = true
    }

    companion object {
        private val INSTANCE = SessionManager()

        @JvmStatic
        fun get(): SessionManager = INSTANCE

        /** Starts tracking the app's session with [context]; here it keeps the context. */
        @JvmStatic
        fun a(manager: SessionManager, context: android.content.Context) {
            manager.context = context
        }
    }

    var context: android.content.Context? = null
}

/** The restrictions an ad request applies, with the settings and consent they came from. */
class DataRestrictionsImpl(val restrictions: Any?, val settings: Any?, val consent: Any?)

object UrlProvider {
    var auctionUrl: String? = null
        private set

    @JvmStatic
    fun setAuctionUrlFromInit(url: String) {
        auctionUrl = url
    }
}

enum class AdFormat(private val remoteName: String) {
    Banner("banner"), Interstitial("interstitial"), Rewarded("rewarded"), Native("native");

    companion object {
        @JvmStatic
        fun byRemoteName(name: String?): AdFormat? = values().firstOrNull { it.remoteName == name }
    }
}

object TokenConfigStore {
    @JvmField
    val tokenConfigurations = HashMap<AdFormat, InitResponse.TokenConfiguration>()
}

object AdCacheStore {
    @JvmField
    val placementControls = HashMap<String, io.bidmachine.protobuf.AdCachePlacementControl>()
}

enum class AdsType(private val remoteName: String) {
    Banner("banner"), Interstitial("interstitial"), Rewarded("rewarded"), Native("native");

    fun getName(): String = remoteName
}
