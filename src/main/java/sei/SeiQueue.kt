package sei

/** Queues SEI messages and hands them to [consumer] in order. */
class SeiQueue(val consumer: Any)
