package app.icons

/** An element told (through update) when its ad collapses. */
interface CollapseListener : Element
