/*
 * Wraps creation of a SemaphoreSegment as a two-argument function object that also carries
 * reference metadata naming createSegment on Semaphores.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package app.semaphore

import kotlin.jvm.internal.FunctionReferenceImpl


// Function reference to createSegment(id, prev).
class SegmentCreatorFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
	FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
	/**
	 * Builds a new segment from id and prev, where null is allowed, with 0 as its third
	 * constructor argument.
	 */
	override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
		return SemaphoreSegment(id, prev, 0)
	}

	companion object {
		@JvmField
		val SEGMENT_CREATOR = SegmentCreatorFunction(2, Semaphores::class.java, "createSegment",
			"createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
	}
}
