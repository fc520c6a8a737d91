// Stand-in for the Start.io SDK's shrunk com.startapp.sdk.internal.ja_2, d7_2, nb: the statics do nothing.
package com.startapp.sdk.internal

open class nb

object ja_2 {
    @JvmStatic
    fun a(manager: android.view.inputmethod.InputMethodManager?, info: android.view.inputmethod.InputMethodInfo?): Any = Unit
}

object d7_2 {
    @JvmStatic
    fun a(value: nb?): Any = Unit
}
