package messages

/** A message to encode as a whole. */
interface Payload
