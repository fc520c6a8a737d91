// Stand-in for the resource ids of BidMachine's shaded media3-ui (a string and two view ids).
package io.bidmachine.media3.ui

object R {
    object string {
        const val exo_track_selection_auto = 0x7f0f0001
    }

    object id {
        const val exo_overflow_show = 0x7f0a0001
        const val exo_overflow_hide = 0x7f0a0002
    }
}
