package t

/** The registry loaders are built against. */
class LoaderRegistry
