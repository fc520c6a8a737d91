// Stand-in for a Google Mobile Ads SDK protobuf message with a logs map (obfuscated ads_mobile_sdk.af_2).
package ads_mobile_sdk

import app.ads2.bd

open class af_2 {
    var logs = Logs(true)

    open fun n(): Any = bd(this)

    /** The message's map field: [a] tells whether it may be changed, [b] gives a changeable copy. */
    class Logs(val a: Boolean) : LinkedHashMap<String, Any?>() {
        fun b(): Logs = Logs(true).also { it.putAll(this) }
    }

    companion object {
        @JvmStatic
        fun c(message: af_2): Logs = message.logs

        @JvmStatic
        fun d(message: af_2, logs: Logs) {
            message.logs = logs
        }
    }
}
