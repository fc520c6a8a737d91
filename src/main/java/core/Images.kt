package core

/** Ad events an event bus carries. */
enum class AdEventType { CLICK, IMPRESSION, SHOW, DISMISS }

/** An image given inline as base64 text. */
class Base64Image(val data: String)

/** An image to load from the first of [urls]. */
class ImageRequest(val urls: List<String>)

/** Why an image load failed. */
class LoadError(val message: String) {
    override fun toString(): String = message
}
