package app.support

import options.Options
import resources.Resource

/** Turns a resource of one type into another. */
interface ResourceTranscoder {
    fun transform(resource: Resource, options: Options): Resource?
}
