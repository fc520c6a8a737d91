// Stand-in for media3's shrunk subtitle parser types (th.l_2 = SubtitleParser with parse `g`, th.k_2 =
// OutputOptions, th.a_2 = CuesWithTiming), handing on to the project's own subtitle types.
package th

import yf.d_2

typealias k_2 = subtitles.ParseOptions

typealias a_2 = subtitles.TimedCues

interface l_2 {
    fun g(data: ByteArray, offset: Int, length: Int, outputOptions: k_2, output: d_2<a_2>)

    fun getCueReplacementBehavior(): Int
}
