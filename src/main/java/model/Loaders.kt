package model

import android.content.res.AssetManager
import android.net.Uri

/** The factory that loader factories build their loaders with. */
class MultiLoaderFactory

/** Builds a model loader. */
interface LoaderFactory {
    fun createFetcher(uri: MultiLoaderFactory): Any
}

/** Makes the fetcher of one asset. */
interface AssetFetcherFactory {
    fun createAssetLoader(assetManager: AssetManager, assetPath: String): Any
}

/** Makes the fetcher of one content uri. */
interface UriFetcherFactory {
    fun createUriLoader(uri: Uri): Any
}

/** Loads "file:///android_asset/" uris through [factory]. */
class AssetUriLoader(@JvmField val assetManager: AssetManager, @JvmField val factory: AssetFetcherFactory)

/** Loads content uris through [factory]. */
class UriLoader(@JvmField val factory: UriFetcherFactory)

/** Keeps up to [size] models. */
class ModelCache(@JvmField val size: Long)
