package app.ads2

/** A branch the code should never reach. */
class UnreachableBranchException(message: String) : IllegalStateException(message) {
    constructor(message: String, flags: Int) : this(message)

    /** A when branch the compiler could not prove unreachable was reached. */
    constructor(line: Int, column: Int) : this("unreachable branch at $line:$column")
}
