// Stand-in for Mintegral's shrunk helper a_2: t() builds the format and hands it to the track output.
package com.mbridge.msdk.dycreator.baseview

import app.extractor.TrackOutput
import app.media.format.FormatBuilder

object a_2 {
    @JvmStatic
    fun t(builder: FormatBuilder, output: TrackOutput) = output.format(builder.build())
}
