package ads.nativead

/** The media aspect ratio a native request asks for. */
enum class MediaAspectRatio { UNKNOWN }
