package app.mraid

import kotlin.jvm.internal.Lambda

class FormattedMessage(private val format: String?, private val args: Array<out Any?>) :
        Lambda<String>(0), () -> String {
    override fun invoke(): String {
        // A null format falls back to an empty pattern instead of throwing.
        return java.lang.String.format(format?:"", *args)
    }
}
