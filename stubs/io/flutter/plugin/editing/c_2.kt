// Stand-in for the Flutter engine's InputConnectionAdaptor (io.flutter.plugin.editing, shrunk): `d` the
// editable and horizontal caret moves, `e` the editor info and vertical moves (no layout here: none).
package io.flutter.plugin.editing

import android.text.Editable
import android.text.Selection
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo

open class c_2(view: View, @JvmField val d: Editable, @JvmField val e: EditorInfo) : BaseInputConnection(view, true) {
    override fun getEditable(): Editable = d

    fun d(isLeft: Boolean, isShiftPressed: Boolean): Boolean {
        val start = Selection.getSelectionStart(d)
        val end = Selection.getSelectionEnd(d)
        if (start < 0 || end < 0) return false
        val target = (if (isLeft) end - 1 else end + 1).coerceIn(0, d.length)
        if (isShiftPressed) Selection.setSelection(d, start, target) else Selection.setSelection(d, target)
        return true
    }

    fun e(isUp: Boolean, isShiftPressed: Boolean): Boolean = false
}
