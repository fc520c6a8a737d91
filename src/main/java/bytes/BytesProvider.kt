package bytes

/** Supplies bytes to send. */
interface BytesProvider
