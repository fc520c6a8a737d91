package app.result

import app.model.LoadResult

/** Receives a load result. */
fun interface ResultHandler {
    operator fun invoke(result: LoadResult)
}
