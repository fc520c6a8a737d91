// Stand-in for BidMachine's BMIFV preference helpers (io.bidmachine.BidMachineSharedPreferenceKt): the BMIFV
// and its remaining session count kept in the SDK's preferences file.
package io.bidmachine

import android.content.Context
import java.util.UUID

object BidMachineSharedPreferenceKt {
    private fun prefs(context: Context) = context.getSharedPreferences("BidMachinePref", 0)

    @JvmStatic
    fun getBMIFVTtlSessionCountRemaining(context: Context): Int = prefs(context).getInt("bmifv_ttl_remaining", 0)

    @JvmStatic
    fun setBMIFVTtlSessionCountRemaining(context: Context, count: Int) {
        prefs(context).edit().putInt("bmifv_ttl_remaining", count).apply()
    }

    @JvmStatic
    fun increaseBMIFVTtlSessionCountRemaining(context: Context, by: Int) =
        setBMIFVTtlSessionCountRemaining(context, getBMIFVTtlSessionCountRemaining(context) + by)

    @JvmStatic
    fun decreaseBMIFVTtlSessionCountRemaining(context: Context, by: Int) =
        setBMIFVTtlSessionCountRemaining(context, getBMIFVTtlSessionCountRemaining(context) - by)

    @JvmStatic
    fun setLastBMIFVTtlSessionCount(context: Context, count: Int) {
        prefs(context).edit().putInt("bmifv_ttl_last", count).apply()
    }

    /** A new BMIFV, valid for [ttlSessions] sessions. */
    @JvmStatic
    fun generateBMIFV(context: Context, ttlSessions: Int): String {
        val value = UUID.randomUUID().toString()
        prefs(context).edit().putString("bmifv", value).apply()
        setBMIFVTtlSessionCountRemaining(context, ttlSessions)
        return value
    }

    /** The stored BMIFV, or a new one when none is stored. */
    @JvmStatic
    fun obtainBMIFV(context: Context, config: Any?): String =
        prefs(context).getString("bmifv", null) ?: generateBMIFV(context, getBMIFVTtlSessionCountRemaining(context))
}
