package app.data

/** A source of media data. */
interface DataSource
