/*
 * Picks a dialog action by type and ignores which button was pressed: types 0 and 2 clear k, type
 * 1 opens q, others call b$1.
 */
package app.ads2

import ads_mobile_sdk.cg0
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

class DialogClickListener(val target: cg0, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> target.k.set(false)
            1 -> {
                val cca = target
                // The session extra marks the intent as a Custom Tabs request, and cca.p is passed
                // as the browser application id.
                cca.g.a(Intent(Intent.ACTION_VIEW, cg0.q).putExtras(Bundle().apply {
        putBinder("android.support.customtabs.extra.SESSION", null)
        putString("com.android.browser.application_id", cca.p)
    }))
            }
            2 -> target.k.set(false)
            else -> cg0.`b$1`(target)
        }
    }
}
