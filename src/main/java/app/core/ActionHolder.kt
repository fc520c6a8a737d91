package app.core

/** What an event-task executor acts on: the phase that logs events and the context to open URLs in. */
class ActionHolder(@JvmField var eventLogger: Any?, @JvmField var context: Any?) {
    constructor(first: Any?, second: Any?, flag: Boolean, kind: Int) : this(first, second)
}

/** A pair of maps kept together. */
class Registry {
    @JvmField
    var firstMap: HashMap<Any?, Any?>? = null

    @JvmField
    var secondMap: HashMap<Any?, Any?>? = null
}
