package editing

import java.util.concurrent.atomic.AtomicReference

/** Runs edits one at a time; [owner] is the thread running one. */
open class Editor {
    @JvmField val owner = AtomicReference<Thread?>()
    @JvmField var runs = 0

    open fun onRunFinished() {
        runs++
    }
}
