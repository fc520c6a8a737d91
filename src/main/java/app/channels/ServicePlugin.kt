package app.channels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** The service plugin: service messages are handled in its scope. */
class ServicePlugin : CoroutineScope by MainScope()
