package firebase

/** The app instance a Firebase component belongs to. */
class AppInstance(@JvmField val name: String)
