/*
 * Sends debug, warning and error output to one shared Logger2 at priorities 3, 5 and 6.
 * Printf-style messages are wrapped as lazy lambdas, so formatting waits until the logger invokes
 * them. It also holds a list of feature names and a check for an entry named "sclck".
 */
package app.mraid

import app.core.NamedEntry

object MraidLog {
    val logFormatted = Logger2("MraidLog")
    var level = 6

    fun logFormatted(tag: String, format: String?, vararg args: Any?) {
        // When invoked, a null format becomes an empty string before the arguments are applied.
        logDebug(tag, FormattedMessage(format, args))
    }

    fun logDebug(tag: String, message: () -> String) {
        logFormatted.log(3, tag, message)
    }

    fun logError(tag: String, error: Throwable) {
        logFormatted.log(6, tag, throwable = error)
    }

    fun logError(tag: String, message: () -> String) {
        logFormatted.log(6, tag, message)
    }


    fun logWarn(tag: String, message: () -> String) {
        logFormatted.log(5, tag, message)
    }

    val features: Array<String> =
            arrayOf("sms",
                    "tel",
                    "inlineVideo",
                    "calendar",
                    "storePicture")


    // True when any entry in the list is named "sclck".
    fun containsSclck(list: List<NamedEntry>?): Boolean {
        // A null list gives false.
        return list?.find { it.name == "sclck" } != null
    }

}
