package app.coroutine.tasks

/** The payload of an ad event handed to its listeners. */
class EventPayload
