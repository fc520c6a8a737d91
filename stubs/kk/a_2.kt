// Stand-in for a Mobile Ads SDK visibility rule (obfuscated kk.a_2): a test on the view.
package kk

import android.view.View

fun interface a_2 {
    fun a(view: View): Boolean
}
