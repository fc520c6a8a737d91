/*
 * Writes VPN messages to Android's info log under the tag VPN.
 */
package vpn

import android.util.Log

object VpnLog {
    @JvmStatic
    fun log(message: String) {
        Log.i("VPN", message)
    }
}
