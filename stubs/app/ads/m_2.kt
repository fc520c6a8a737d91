// Stand-in for an MRAID SDK's shrunk ad listener (app.ads.m_2): c = the ad is loaded, d = it failed with an error.
package app.ads

import nj.i0_2
import ri.b_2

interface m_2 {
    fun c(ad: b_2)

    fun d(ad: b_2, error: i0_2)
}
