// Stand-in for Glide's asset-path fetcher (shrunk com.bumptech.glide.load.data.k_2): a path read from the assets.
package com.bumptech.glide.load.data

import android.content.res.AssetManager

class k_2(@JvmField val assets: AssetManager, @JvmField val path: String, @JvmField val kind: Int) : DataFetcher<Any>
