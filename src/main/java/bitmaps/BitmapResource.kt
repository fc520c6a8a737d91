package bitmaps

import android.graphics.Bitmap
import pools.BitmapPool
import resources.Resource

/** A bitmap resource that goes back to [pool] when recycled. */
class BitmapResource(private val bitmap: Bitmap, val pool: BitmapPool) : Resource {
    override fun get(): Any = bitmap

    companion object {
        @JvmStatic
        fun obtain(bitmap: Bitmap?, pool: BitmapPool): BitmapResource? = bitmap?.let { BitmapResource(it, pool) }
    }
}
