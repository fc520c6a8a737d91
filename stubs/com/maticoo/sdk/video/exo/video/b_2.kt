// Stand-in for the maticoo shaded ExoPlayer's video-size restorer (video.b_2).
package com.maticoo.sdk.video.exo.video

import android.os.Bundle
import com.maticoo.sdk.video.exo.l_2

object b_2 { @JvmStatic fun a(bundle: Bundle) = l_2(bundle) }
