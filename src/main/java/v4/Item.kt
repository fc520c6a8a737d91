package v4

/** An item of a settings list. */
open class Item
