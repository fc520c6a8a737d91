package v4

/** A primitive made from a key. */
interface KeyPrimitive
