package prefs

import transport.EncoderProvider

object PreferenceValues {
    private const val LIST_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu"
    private const val DOUBLE_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu"

    /** A key passes when there is no allow-list or the list names it; sets are never handed out. */
    @JvmStatic
    fun passesFilter(key: String, value: Any?, allowList: Set<String>?): Boolean =
        (allowList == null || allowList.contains(key)) && value !is Set<*>

    /** A stored value as the caller sees it: prefixed lists and doubles are decoded, JSON lists kept. */
    @JvmStatic
    fun decodeValue(value: Any?, listEncoder: EncoderProvider): Any? {
        if (value is String) {
            if (value.startsWith(LIST_PREFIX)) {
                if (value.startsWith("$LIST_PREFIX!")) return value
                return listEncoder.decodeList(value.substring(LIST_PREFIX.length))
            }
            if (value.startsWith(DOUBLE_PREFIX)) return value.substring(DOUBLE_PREFIX.length).toDouble()
        }
        return value
    }
}
