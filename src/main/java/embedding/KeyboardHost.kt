package embedding

import android.view.View
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.editing.TextInputPlugin

/** What the keyboard manager is built for. */
interface KeyboardHost

/** The Flutter view as the keyboard manager sees it: its messenger, text input and root view. */
interface HostView : KeyboardHost {
    fun getBinaryMessenger(): BinaryMessenger

    val textInput: TextInputPlugin

    fun getRootView(): View
}
