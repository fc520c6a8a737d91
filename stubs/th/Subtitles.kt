// Stand-in for media3's shrunk SubtitleParser (th.l_2, with parse `g`), taking the project's own subtitle
// types for its OutputOptions and CuesWithTiming.
package th

import subtitles.ParseOptions
import subtitles.TimedCues
import yf.d_2

interface l_2 {
    fun g(data: ByteArray, offset: Int, length: Int, outputOptions: ParseOptions, output: d_2<TimedCues>)

    fun getCueReplacementBehavior(): Int
}
