package authtoken

/** An installation's auth token. */
class InstallationToken(val token: String)
