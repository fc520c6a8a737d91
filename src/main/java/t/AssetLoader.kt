package t

import android.content.res.AssetManager

/** Loads asset uris from [assets] through fetchers made by [source]. */
class AssetLoader(@JvmField val assets: AssetManager, @JvmField val source: AssetFetcherSource) : Loader
