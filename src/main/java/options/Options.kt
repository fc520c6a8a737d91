package options

/** Options of a resource transcode. */
class Options
