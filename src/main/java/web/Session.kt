package web

/** The web session a browser, calendar or picture request comes from. */
class Session(@JvmField val url: String?)
