// Stand-in for ironSource's test-suite activity (com.ironsource.mediationsdk.testSuite.TestSuiteActivity): its insets step.
package com.ironsource.mediationsdk.testSuite

import android.view.View
import android.view.WindowInsets

object TestSuiteActivity {
    /** Hands the insets back unchanged. */
    @JvmStatic
    fun j(view: View, insets: WindowInsets): WindowInsets = insets
}
