package registry

/** The state a set of registered codecs starts in. */
enum class RegistryState { DEFAULT }
