/*
 * Maps the Dart side's encoded names for overlays and icon brightness to enums. An unknown name
 * throws NoSuchFieldException.
 */
package app.systemchannels

/** The system overlays the Dart side names in SystemChrome.setEnabledSystemUIOverlays. */
enum class SystemUiOverlay(val encodedName: String) {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

    companion object {
        /**
         * Matches on the full encoded name: "SystemUiOverlay.top" gives TOP_OVERLAYS, while a bare
         * "top" throws.
         */
        @JvmStatic
        @Throws(NoSuchFieldException::class)
        fun fromValue(value: String): SystemUiOverlay =
            entries.firstOrNull { it.encodedName == value } ?: throw NoSuchFieldException("No such SystemUiOverlay: $value")
    }
}

/** Icon brightness of a system bar. */
enum class Brightness(val encodedName: String) {
    LIGHT("Brightness.light"),
    DARK("Brightness.dark");

    companion object {
        /**
         * The same lookup for brightness: "Brightness.dark" gives DARK.
         */
        @JvmStatic
        @Throws(NoSuchFieldException::class)
        fun fromValue(value: String): Brightness =
            entries.firstOrNull { it.encodedName == value } ?: throw NoSuchFieldException("No such Brightness: $value")
    }
}
