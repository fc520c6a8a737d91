// Stand-in for the maticoo shaded ExoPlayer's download-request restorer (offline.q_2).
package com.maticoo.sdk.video.exo.offline

import android.os.Bundle
import com.maticoo.sdk.video.exo.l_2

object q_2 { @JvmStatic fun a(bundle: Bundle) = l_2(bundle) }
