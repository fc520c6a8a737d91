package deeplinks

/** The outcome of following a deep link. */
enum class DeepLinkResult { SUCCEEDED, FAILED }
