// Stand-in for Glide's content-uri fetcher (shrunk com.bumptech.glide.load.data.n_2): a uri read through a resolver.
package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.net.Uri

class n_2(@JvmField val kind: Int, @JvmField val uri: Uri, @JvmField val resolver: ContentResolver) : DataFetcher<Any>
