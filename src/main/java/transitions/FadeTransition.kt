package transitions

import android.view.View

/** Fades [view]. */
class FadeTransition(@JvmField val view: View)
