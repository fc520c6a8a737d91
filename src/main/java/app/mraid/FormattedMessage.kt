package app.mraid

import kotlin.jvm.internal.Lambda

class FormattedMessage(private val format: String?, private val args: Array<out Any?>) :
        Lambda<String>(0), () -> String {
    /** The shrunk call form, with the lambda's arity (0) after the arguments. */
    constructor(format: String?, args: Array<out Any?>, arity: Int) : this(format, args)

    override fun invoke(): String {
        // A null format falls back to an empty pattern instead of throwing.
        return java.lang.String.format(format?:"", *args)
    }
}
