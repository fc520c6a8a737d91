/*
 * Returns one context-bound value chosen by the integer kind: the device's last known location, a
 * DataStore file, a view wired to a click listener, a privacy component, or a ListenerView. Each
 * invoke call builds its value again, and nothing is cached between calls.
 */
package io.bidmachine

import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Process
import android.view.View
import androidx.datastore.dataStoreFile
import privacy.PrivacyComponents
import ui.listeners.ClickListener
import widget.ClickableView
import widget.ListenerView

// Builds a context-bound value; kind selects which one.
class ContextSupplier(val context: Context, val kind: Int) : () -> Any? {

    /**
     * Each kind maps to exactly one branch, and any kind above 11 or below 0 falls through to a
     * new ListenerView.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                var location: Location? = null
                // A throwing permission check yields null, which the next test treats the same as
                // a denial; 0 is PackageManager.PERMISSION_GRANTED.
                val granted: Boolean? = try {
                    context.checkPermission(
                        "android.permission.ACCESS_COARSE_LOCATION",
                        Process.myPid(),
                        Process.myUid()
                    ) == 0
                } catch (_: Throwable) {
                    null
                }
                // Without coarse-location permission the method returns null and never touches
                // LocationManager.
                if (granted != true) return location
                try {
                    val manager = try {
                        context.getSystemService("location") as? LocationManager
                    } catch (_: Throwable) {
                        null
                    }
                    if (manager != null) {
                        // From API 34 the fused provider is asked by name; older versions let
                        // getBestProvider pick with an empty Criteria, and enabledOnly false lets
                        // disabled providers be chosen too.
                        val provider = if (Build.VERSION.SDK_INT >= 34) {
                            "fused"
                        } else {
                            manager.getBestProvider(Criteria(), false)
                        }
                        if (provider != null) {
                            var lastKnownLocation = manager.getLastKnownLocation(provider)
                            if (lastKnownLocation == null) {
                                val allProviders = manager.allProviders
                                // With one provider or none there is nothing else to try, so the
                                // result stays null.
                                if (allProviders.size <= 1) return location
                                // Fall back to the first other provider that knows a location
                                for (other in allProviders) {
                                    if (other != null && other != provider) {
                                        lastKnownLocation = manager.getLastKnownLocation(other)
                                        if (lastKnownLocation != null) break
                                    }
                                }
                                if (lastKnownLocation == null) return location
                            }
                            // Location is assigned only after every lookup succeeded, so an
                            // exception caught below leaves the result null.
                            location = lastKnownLocation
                        }
                    }
                } catch (_: Exception) {
                }
                return location
            }
            // Kinds 1 to 9 only resolve a file path through androidx dataStoreFile and do not
            // create or open the file.
            1 -> return context.dataStoreFile("google_mobile_ads_flags.pb")
            2 -> return context.dataStoreFile("google_mobile_ads_app_settings.pb")
            3 -> return context.dataStoreFile("google_mobile_ads_sdk_core.pb")
            4 -> return context.dataStoreFile("google_mobile_ads_shared_settings.pb")
            5 -> return context.dataStoreFile("google_mobile_ads_anr_logs.pb")
            6 -> return context.dataStoreFile("google_mobile_ads_native_ad_settings.pb")
            7 -> return context.dataStoreFile("google_mobile_ads_ad_cache_manifest.pb")
            8 -> return context.dataStoreFile("google_mobile_ads_inspector_settings.pb")
            9 -> return context.dataStoreFile("google_mobile_ads_csrb_data.pb")
            10 -> {
                val view: View = ClickableView(context)
                // Each call wires a new ClickListener(0) to a new ClickableView.
                view.setOnClickListener(ClickListener(0))
                return view
            }
            11 -> return PrivacyComponents.create(context)
            else -> return ListenerView(context)
        }
    }
}
