// Stand-ins for Glide's shrunk data fetchers (com.bumptech.glide.load.data.k_2: an asset path's, n_2: a content uri's);
// they hold what they fetch from.
package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri

class k_2(@JvmField val assetManager: AssetManager, @JvmField val assetPath: String, @JvmField val kind: Int)

class n_2(@JvmField val kind: Int, @JvmField val uri: Uri, @JvmField val contentResolver: ContentResolver)
