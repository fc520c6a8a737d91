package app.fragment

/** Told about fragment changes. */
interface FragmentListener

/** A fragment by its [tag]. */
class FragmentEntry(@JvmField val tag: String?) {
    override fun toString(): String = "FragmentEntry{$tag}"
}
