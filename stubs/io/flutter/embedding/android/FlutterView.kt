// Stand-in for Flutter's FlutterView: the view the Flutter UI is drawn in (nothing is drawn here). Attached to an
// engine, it is the mouse cursor plugin's view (the app's ChannelHandler role on the engine's cursor channel sets
// its pointer icon), the root view of the accessibility bridge the engine's accessibility channel reaches, and the
// host of the keyboard manager (BackendHolder kind 27) it creates there and hands its key events to.
package io.flutter.embedding.android

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import app.channel.ChannelHandler
import app.cursor.PointerIconTarget
import app.host.HostBinding
import app.view.HostView
import io.bidmachine.BackendHolder
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.editing.TextInputPlugin
import io.flutter.view.a_2
import io.flutter.view.l_2

class FlutterView(context: Context) : FrameLayout(context), HostBinding, PointerIconTarget, HostView, embedding.HostView {
    private var engine: FlutterEngine? = null
    private var keyboardManager: BackendHolder? = null
    private val textInput = TextInputPlugin(context.getSystemService(InputMethodManager::class.java)!!)

    init {
        isFocusableInTouchMode = true
    }

    override fun getBinaryMessenger(): BinaryMessenger = engine!!.dartExecutor

    override fun getTextInput() = textInput

    fun attachToFlutterEngine(engine: FlutterEngine) {
        this.engine = engine
        ChannelHandler(this, engine.mouseCursorChannel)
        engine.accessibilityChannel.target = a_2(l_2().also { it.a = this })
        keyboardManager = BackendHolder(this)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean =
        keyboardManager?.onKeyEvent(event) == true || super.dispatchKeyEvent(event)
}
