// Stand-in for BidMachine's full-screen video player activity.
package io.bidmachine.nativead.view

import android.app.Activity

open class VideoPlayerActivity : Activity()
