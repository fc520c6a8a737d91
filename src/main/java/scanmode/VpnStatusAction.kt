package scanmode

/** How often the barcode scanner reports: NO_DUPLICATES drops a frame that repeats the last codes. */
enum class VpnStatusAction {
    NORMAL,
    NO_DUPLICATES,
    UNRESTRICTED,
}
