package consent

/** What a TCF consent string allows the vendor: personalised ads ([first]) and ad measurement ([second]). */
data class FeatureFlags(val first: Boolean, val second: Boolean)
