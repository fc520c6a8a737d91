package requests

import model.RenderRequest

/** A render request; [enabled] tells whether the rendered view takes input. */
open class BaseRenderRequest(val enabled: Boolean) : RenderRequest
