package load

/** Options of one encode or load. */
class Options
