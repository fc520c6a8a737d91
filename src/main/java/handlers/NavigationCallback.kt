package handlers

import app.ads.PlayerBase
import app.util2.ProcessInput
import app.util2.Processor
import io.bidmachine.AdProcessCallback
import lf.ClickResultCallback
import tj.MraidCallback

/** After an MRAID navigation: reports the click when the URL opened, and tells [listener]. */
class NavigationCallback(@JvmField val callback: MraidCallback, @JvmField val listener: ClickResultCallback) : Processor<ProcessInput> {
    override fun accept(input: ProcessInput) {
        val opened = input == ProcessInput.SUCCESS
        if (opened) ((callback as PlayerBase).processCallback as AdProcessCallback).processClicked(null)
        listener.onClickResult(opened)
    }
}
