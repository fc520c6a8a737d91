/*
 * Keeps a mutable tag set seeded from initial; "&tag" adds a tag, "!tag" removes one.
 */
package app.flags

class FlagSet2(val initial: List<String>) {
    val entries = HashSet(initial)

    fun applyFlag(flag: String) {
        if (flag.startsWith("&")) {
            // additive
            val tag = flag.substring(1)
            if (!entries.contains(tag))
                entries.add(tag)
        } else if (flag.startsWith("!")) {
            // subtractive
            val tag = flag.substring(1)
            // "!default" is ignored, so that tag is never removed; unprefixed flags change
            // nothing.
            if (tag == "default")
                return
            entries.remove(tag)
        }
    }
}
