// Stand-in for ironSource's AdapterUtils (com.ironsource.mediationsdk): screen size class and dp conversion.
package com.ironsource.mediationsdk

import android.content.Context
import android.content.res.Configuration

object AdapterUtils {
    @JvmStatic
    fun isLargeScreen(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    @JvmStatic
    fun dpToPixels(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()
}
