// Stand-in for Glide's content-uri fetcher (shrunk com.bumptech.glide.load.data.a_2): a uri read through a resolver.
package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.net.Uri

class a_2(@JvmField val uri: Uri, @JvmField val resolver: ContentResolver, @JvmField val kind: Int) : DataFetcher<Any>
