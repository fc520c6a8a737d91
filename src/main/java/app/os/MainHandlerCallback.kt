package app.os

import android.os.Handler
import android.os.Message

/** A main-thread handler's callback for [owner]; it handles no message itself. */
class MainHandlerCallback(private val owner: Any?, private val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean = false
}
