package app.callback

import java.lang.ref.WeakReference

/** Reports to an ad layout while it is alive; [target] holds it weakly. */
class LayoutCallback(@JvmField val target: WeakReference<*>)
