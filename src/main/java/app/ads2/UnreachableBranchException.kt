package app.ads2

/** A branch the code should never reach. */
class UnreachableBranchException(message: String) : IllegalStateException(message) {
    constructor(message: String, flags: Int) : this(message)
}
