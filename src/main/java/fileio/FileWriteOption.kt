package fileio

/** How a file write opens its file. */
enum class FileWriteOption { APPEND }
