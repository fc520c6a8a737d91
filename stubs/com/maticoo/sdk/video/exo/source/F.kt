// Stand-in for a shrunk Maticoo ExoPlayer media source (F) that is handed its extractor output (nothing is done with it here).
package com.maticoo.sdk.video.exo.source

import com.maticoo.sdk.video.exo.extractor.I

open class F {
    open fun b(output: I) {}
}
