package loader

/** A library loader's configuration. */
class LoaderConfig(@JvmField val kind: Int)
