package app.coroutine.tasks

/** Why an ad request failed. */
class AdRequestError
