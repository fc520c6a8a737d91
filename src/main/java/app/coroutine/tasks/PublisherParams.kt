package app.coroutine.tasks

/** Publisher-side options attached to an ad request. */
class PublisherParams
