package events

import functions.ResponseListener

/** A request's [params] and the [listener] its response goes to. */
class RequestEvent(val params: java.util.HashMap<*, *>, val listener: ResponseListener)
