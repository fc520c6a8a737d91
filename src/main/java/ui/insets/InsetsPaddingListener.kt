/*
 * Pads a view by its window insets and then returns the insets unchanged.
 */
package ui.insets

import android.os.Build
import android.view.View
import android.view.WindowInsets
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity

/**
 * Window insets listener.
 * Mode 0 hands the insets to the IronSource test suite; any other mode pads the view
 * with the system bar, display cutout and IME insets.
 */
class InsetsPaddingListener(
    val insetsMode: Int
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        when (insetsMode) {
            0 -> return TestSuiteActivity.j(view, insets)
            else -> {
                view.apply {
                    // From API 30 the bottom padding is the larger of the bar/cutout inset and the
                    // IME inset. For example, a 48px navigation bar with an 800px open keyboard
                    // gives 800px, and with the keyboard closed it gives 48px.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val safeInsets = insets.getInsets(
                            WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout()
                        )
                        val imeInsets = insets.getInsets(WindowInsets.Type.ime())
                        setPadding(
                            safeInsets.left,
                            safeInsets.top,
                            safeInsets.right,
                            maxOf(safeInsets.bottom, imeInsets.bottom)
                        )
                    } else {
                        // Before API 30 the combined system-window insets are used, with no
                        // separate IME maximum taken.
                        setPadding(
                            insets.systemWindowInsetLeft,
                            insets.systemWindowInsetTop,
                            insets.systemWindowInsetRight,
                            insets.systemWindowInsetBottom
                        )
                    }
                }
                // All four padding sides are replaced, so any padding set in the layout is
                // overwritten.
                return insets
            }
        }
    }
}
