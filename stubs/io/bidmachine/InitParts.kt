// Stand-ins for the BidMachine SDK parts InitTaskRunner's SDK init (kind 11) and request steps use: debugger
// setup, network registry, the privacy-prefs listener (d2_2), the lifecycle callback (g2_2), the privacy keys
// (n2_2.f), the one-shot reader (y0) and the request extension step.
package io.bidmachine

import android.content.Context
import android.content.SharedPreferences
import io.bidmachine.protobuf.RequestExtension

object Debugger {
    @JvmStatic
    fun setup(context: Context) {}
}

object NetworkRegistry {
    @JvmStatic
    fun registerCoreNetworks() {}

    @JvmStatic
    fun initializeNetworksAsync(context: Context, callback: Any?) {}
}

class d2_2 : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {}
}

class g2_2(@JvmField val owner: Any?, @JvmField val kind: Int)

object n2_2 {
    @JvmField
    val f = arrayOf(
        "IABTCF_gdprApplies", "IABTCF_TCString", "IABUSPrivacy_String", "IABGPP_HDR_GppString",
        "IABGPP_GppSID", "IABTCF_PurposeConsents", "IABTCF_VendorConsents",
    )
}

class y0(@JvmField val kind: Int, @JvmField val context: Context, @JvmField val holder: Any?) : Runnable {
    override fun run() {}
}

object AdRequest {
    @JvmStatic
    fun b(core: x1, builder: RequestExtension.Builder) {}

    @JvmStatic
    fun j() {}

    @JvmStatic
    fun e() {}
}
