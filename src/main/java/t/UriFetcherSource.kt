package t

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

/** Makes a fetcher for a content uri. */
interface UriFetcherSource {
    fun buildFetcher(uri: Uri): DataFetcher<*>
}
