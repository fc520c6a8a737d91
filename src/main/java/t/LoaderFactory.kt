package t

/** Builds a [Loader]. */
interface LoaderFactory {
    fun build(registry: LoaderRegistry?): Loader
}
