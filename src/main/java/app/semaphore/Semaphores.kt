package app.semaphore

/** Owner of the segment factory the segment-creator references name. */
object Semaphores {
    @JvmStatic
    fun createSegment(id: Long, prev: SemaphoreSegment?): SemaphoreSegment = SemaphoreSegment(id, prev, 0)
}
