package meta

/** Describes a value. */
class Descriptor
