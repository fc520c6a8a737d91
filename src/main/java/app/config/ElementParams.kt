package app.config

/** The parameters an ad element is made from. */
class ElementParams(val id: String)
