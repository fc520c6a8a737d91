package app.sync

import java.util.concurrent.CountDownLatch

/** Waits on [latch]. */
class LatchAwaiter(@JvmField val latch: CountDownLatch)
