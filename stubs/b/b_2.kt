// Stand-in for the Google Mobile Ads SDK's debug log (obfuscated b.b_2).
package b

import android.util.Log

object b_2 {
    @JvmStatic
    fun A(prefix: String, name: String, suffix: String, error: Throwable?) {
        Log.d("Ads", prefix + name + suffix, error)
    }
}
