// Stand-in for Mintegral's obfuscated com.mbridge.msdk.dycreator.baseview.a_2: t builds the format from
// the builder and gives it to the track.
package com.mbridge.msdk.dycreator.baseview

import io.bidmachine.media3.common.b_2

object a_2 {
    @JvmStatic
    fun t(builder: formats.FormatBuilder, output: app.extractor.TrackOutput) = output.format(b_2(builder))
}
