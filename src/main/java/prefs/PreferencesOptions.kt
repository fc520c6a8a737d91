package prefs

/** Which preferences file a call works on: a null [fileName] is the default preferences. */
class PreferencesOptions(@JvmField val fileName: String?, @JvmField val useDataStore: Boolean = false)
