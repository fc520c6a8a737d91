// Stand-in for a shrunk Maticoo ExoPlayer media source (F) that is handed its extractor output (recorded).
package com.maticoo.sdk.video.exo.source

import com.maticoo.sdk.video.exo.extractor.I

open class F {
    var output: I? = null

    open fun b(output: I) {
        this.output = output
    }
}
