package tasks

import ads_mobile_sdk.gj1
import app.ads2.w4_2

/** An SDK message action chosen by [kind]: 4 ends a JavaScript session, the tear-down handler [second] closing it on the session service [first]. */
class MessageActionEvent(val kind: Int, val first: Any?, val second: Any?) {
    fun invoke() {
        when (kind) {
            4 -> (second as w4_2).a(first as gj1)
        }
    }
}
