package authtoken

/** An installation's auth token. */
class InstallationToken(@JvmField val token: String)
