package images

/** Receives a loaded bitmap. */
interface BitmapCallback {
    fun onSuccess(v: Any?)
}
