package prefs

/** How a stored string list is encoded. */
enum class EncodedListType { PLATFORM_ENCODED, JSON_ENCODED, UNEXPECTED_STRING }

/** A stored list: its JSON text (only for the JSON form) and its encoding. */
class EncodedListResult(@JvmField val jsonEncodedValue: String?, @JvmField val type: EncodedListType)
