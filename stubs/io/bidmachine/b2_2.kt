// Stand-in for a BidMachine SDK helper (obfuscated io.bidmachine.b2_2) that shows a message.
package io.bidmachine

import android.content.Context
import android.widget.Toast

object b2_2 {
    @JvmStatic
    fun L(message: String, context: Context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
