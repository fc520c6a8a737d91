// Stand-ins for BidMachine SDK classes app/ads/TaskSupplier reads: DeviceInfo (MCC-MNC, carrier),
// TargetingParams.Data (city, zip, location), and obfuscated ones: the location supplier (t0_2), the session
// holder with its IFV (x1.n.b), the advertising-id store (u_2) and a cache event (m_2 with its action c).
package io.bidmachine

import android.content.Context
import android.location.Location

open class DeviceInfo(private val mccmnc: String? = null, private val carrier: String? = null) {
    @JvmField var model: String? = null
    @JvmField var hwv: String? = null

    fun getPhoneMCCMNC(): String? = mccmnc

    fun getPhoneCarrier(): String? = carrier
}

class TargetingParams {
    class Data(private val city: String? = null, private val zip: String? = null, private val location: Location? = null) {
        fun getCity(): String? = city

        fun getZip(): String? = zip

        fun getDeviceLocation(): Location? = location
    }
}

/** Supplies the last known location. */
class t0_2(private val location: Location?) : () -> Any? {
    override fun invoke(): Any? = location
}

class x1(@JvmField val n: Value) {
    /** The session holder's IFV (b) and whether its one-shot reader has been started (a). */
    class Value(@JvmField val b: Any?) {
        @JvmField val a = java.util.concurrent.atomic.AtomicBoolean()
    }

    /** The SDK core's preference adapter (a), privacy store (k), lifecycle tracker (B), first launch time (z_2),
     * network registry holder (r); h() starts its session. */
    @JvmField val f = PrefsHolder()
    @JvmField val k = PrivacyStore()
    @JvmField val B = LifecycleTracker()
    @JvmField var z_2 = 0L
    @JvmField val r = NetworkHolder()
    var started = false

    fun h() {
        started = true
    }

    class PrefsHolder {
        @JvmField var a: Any? = null
    }

    class PrivacyStore {
        @JvmField val c = d2_2()
        fun c(preferences: android.content.SharedPreferences, key: String) {}
    }

    class LifecycleTracker {
        @JvmField val c = Any()

        fun a(callback: g2_2) {}

        fun c() {}
    }

    class NetworkHolder {
        var context: Context? = null

        fun initialize(context: Context) {
            this.context = context
        }
    }
}

object u_2 {
    /** The advertising id info, once read. */
    @JvmField
    var d: AdvertisingInfo? = null

    @JvmStatic
    fun a(context: Context): String = d?.id ?: ""

    class AdvertisingInfo(val id: String, private val limited: Boolean) {
        fun isLimitAdTrackingEnabled(): Boolean = limited
    }
}

class m_2(@JvmField val c: Action) {
    class Action(private val value: String) {
        fun getActionValue(): String = value
    }
}
