package runtime

import ads_mobile_sdk.sn3
import ads_mobile_sdk.xs3
import ads_mobile_sdk.zk2

/** A bytecode program that cannot run: its failure [code], and the error and program position when it ran. */
class VmException : Exception {
    @JvmField val code: sn3
    @JvmField val error: zk2?
    @JvmField val position: Long

    constructor(code: sn3, cause: Throwable) : super(code.name, cause) {
        this.code = code
        error = null
        position = -1L
    }

    constructor(code: sn3, error: zk2, position: Long) : super("${code.name} ${error.name} at $position") {
        this.code = code
        this.error = error
        this.position = position
    }
}

/** A program whose header or checksum is wrong. */
class FormatException : Exception {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(message: String, flags: Int) : super(message)
}

open class RunException(message: String) : Exception(message)
class InitException(message: String) : RunException(message)
class ReadException(message: String) : RunException(message)
class SeekException(message: String) : RunException(message)
class StackException(message: String) : RunException(message)
class TypeMismatchException(message: String) : RunException(message)
class UnwindException(message: String) : RunException(message)

/** The errors an instruction may raise and the program may catch. */
object RecoverableErrors {
    @JvmField
    val CODES: Set<zk2> = setOf(zk2.c, zk2.d, zk2.v, zk2.w)
}

/** The machine's registers by their (negative) ids, in declaration order from -1. */
object RegisterIndex {
    @JvmField
    val BY_ID: Map<Long, xs3> = xs3.entries.withIndex().associate { -(it.index + 1).toLong() to it.value }
}

/** The key tables a program's string decoder starts from (none are kept here). */
object DecodeTables {
    @JvmField
    val KEYS = IntArray(0)
}
