package app.stream

/** Options for the queue incoming messages are handled on. */
class QueueOptions
