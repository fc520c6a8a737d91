package events

/** The kind of an ad event that carries tracking values. */
enum class AdEventType { IMPRESSION, CLICK }

/** A colour scheme and the style its colours come in. */
enum class ColorScheme { LIGHT, DARK }

enum class ColorStyle { TONAL_SPOT, VIBRANT }
