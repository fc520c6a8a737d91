package imageload

import android.view.View

/** The view a loaded image is shown in. */
class ImageTarget(@JvmField val view: View)
