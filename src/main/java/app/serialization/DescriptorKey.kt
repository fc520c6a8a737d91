package app.serialization

/** A key into the values cached for a descriptor; keys compare by identity. */
class DescriptorKey
