// Stand-in for the Flutter engine's TextInputPlugin (io.flutter.plugin.editing), under its shrunk field
// names: `b` the input method manager, `j` the last input connection.
package io.flutter.plugin.editing

import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager

class TextInputPlugin(@JvmField val b: InputMethodManager) {
    @JvmField
    var j: InputConnection? = null
}
