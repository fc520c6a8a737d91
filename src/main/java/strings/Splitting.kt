package strings

/** A splitter: the separator text is cut at. */
class AdLogTag(@JvmField val separator: String)

/** Gives the parts of a text. */
interface SplitStrategy {
    fun iterateMatches(task: AdLogTag, component: CharSequence): Iterator<String>
}

/** The parts of [text] between [splitter]'s separators. */
class SplitIterator(
    @JvmField val strategy: SplitStrategy,
    @JvmField val splitter: AdLogTag,
    text: CharSequence,
) : Iterator<String> by text.split(splitter.separator).iterator()
