package placeholder

/** Loads a placeholder ad; [logger] is its log tag and [loaded] is set when it reports loaded. */
class PlaceholderLoader(@JvmField val logger: String?) {
    @Volatile @JvmField var loaded = false
}
