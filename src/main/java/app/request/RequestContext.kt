package app.request

/** The request an event belongs to. */
class RequestContext
