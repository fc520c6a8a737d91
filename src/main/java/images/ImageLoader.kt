package images

import api.DispatcherProvider
import kotlinx.coroutines.CoroutineScope

/** Loads images on [scope]; callbacks run on [dispatchers]' main. */
class ImageLoader(val scope: CoroutineScope, val dispatchers: DispatcherProvider)
