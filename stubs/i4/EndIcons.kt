// Stand-ins for Material text-field end-icon delegates under shrunk names (i4): clear text (d_2), a
// dropdown (j) and the password toggle (w_2), each with its edit text and refresh (p).
package i4

import android.widget.EditText

class d_2(@JvmField var i: EditText?) {
    var refreshes = 0

    fun p() {
        refreshes++
    }
}

class j {
    fun t() {}
}

class w_2(@JvmField var f: EditText?) {
    var refreshes = 0

    fun p() {
        refreshes++
    }
}
