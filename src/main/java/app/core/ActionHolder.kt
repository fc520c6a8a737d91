package app.core

/** What an event-task executor acts on: the phase that logs events and the context to open URLs in. */
class ActionHolder(@JvmField var eventLogger: Any?, @JvmField var context: Any?) {
    /** The SDK graph's form: the listener, the view, and its flag and kind, which it does not keep. */
    constructor(eventLogger: Any?, context: Any?, flag: Boolean, kind: Int) : this(eventLogger, context)

    /** In the crash-files role: the minidump file and the process exit record. */
    @JvmField
    var primary: Any? = null

    @JvmField
    var delegate: Any? = null
}

/** A pair of maps kept together. */
class Registry {
    @JvmField
    var firstMap: HashMap<Any?, Any?>? = null

    @JvmField
    var secondMap: HashMap<Any?, Any?>? = null
}
