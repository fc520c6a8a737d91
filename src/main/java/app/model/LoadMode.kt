package app.model

/** How an ad's media is loaded. */
enum class LoadMode { FullLoad, PartialLoad, StreamLoad }
