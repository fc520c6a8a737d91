package bridge

import app.callback.ResultCallback

/** Gets the reply of a bridge call (null when the call could not be made). */
interface BridgeCallback : ResultCallback
