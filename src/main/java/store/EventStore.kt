package store

/** Where events are kept until sent. */
class EventStore
