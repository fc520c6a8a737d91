package app.ads2

/** A when branch the compiler could not prove unreachable was reached. */
class UnreachableBranchException(line: Int, column: Int) : IllegalStateException("unreachable branch at $line:$column")
