// Stand-in for a shrunk Material date-picker part (s_2, not a published class): A() is its toggle; does nothing here.
package com.google.android.material.datepicker

class s_2 {
    fun A() {}
}
