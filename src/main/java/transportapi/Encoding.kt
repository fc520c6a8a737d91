package transportapi

/** A payload encoding, by name. */
class Encoding(@JvmField val name: String) {
    override fun equals(other: Any?) = other is Encoding && other.name == name
    override fun hashCode() = name.hashCode()
}
