package t

/** Loads a model's data through a fetcher. */
interface Loader
