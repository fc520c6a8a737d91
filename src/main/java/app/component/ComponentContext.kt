package app.component

/** What components built together share, chosen by kind. */
class ComponentContext(@JvmField val kind: Int)
