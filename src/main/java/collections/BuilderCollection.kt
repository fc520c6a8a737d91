package collections

/** A collection being built. */
abstract class BuilderCollection<E> : java.util.AbstractCollection<E>()
