package t

import android.content.res.AssetManager
import com.bumptech.glide.load.data.DataFetcher

/** Makes a fetcher for an asset path. */
interface AssetFetcherSource {
    fun buildAssetFetcher(assets: AssetManager, path: String): DataFetcher<*>
}
