package t

/** Loads content uris through fetchers made by [source]. */
class ContentUriLoader(@JvmField val source: UriFetcherSource) : Loader
