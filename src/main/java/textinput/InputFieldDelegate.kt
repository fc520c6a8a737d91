package textinput

import android.view.View
import android.widget.EditText

/** A text field with an end icon. */
class InputFieldDelegate(@JvmField val editText: EditText?, @JvmField val iconView: View)
