package render

import android.view.View
import display.DisplayOptions
import model.RenderRequest

/** Makes the view of a render request and attaches it with its options and the two callbacks. */
abstract class ViewRenderer {
    abstract fun create(request: RenderRequest): View?

    abstract fun attachView(view: View, options: DisplayOptions, enabled: Boolean, onShown: Runnable, onFailed: Runnable)

    companion object {
        @JvmStatic
        fun createView(renderer: ViewRenderer, request: RenderRequest): View? = renderer.create(request)
    }
}
