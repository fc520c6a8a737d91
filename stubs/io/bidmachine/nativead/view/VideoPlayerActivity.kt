// Stand-in for BidMachine's full-screen video player activity (c: the playback position).
package io.bidmachine.nativead.view

import android.app.Activity

open class VideoPlayerActivity : Activity() {
    @JvmField var c: Int = 0
}
