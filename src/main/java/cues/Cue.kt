package cues

/** A subtitle cue; [line] is [LINE_UNSET] when the cue has no explicit line. */
class Cue(val text: CharSequence?, val line: Float = LINE_UNSET, val lineType: Int = Int.MIN_VALUE) {
    fun buildUpon() = Builder(text, line, lineType)

    class Builder(var text: CharSequence?, var line: Float, var lineType: Int) {
        fun build() = Cue(text, line, lineType)
    }

    companion object {
        const val LINE_UNSET = -3.4028235E38f
    }
}
