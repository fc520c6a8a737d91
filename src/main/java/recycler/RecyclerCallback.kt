package recycler

import android.os.Handler
import android.os.Message
import resource.Resource

/** Kind 1 recycles the resource a posted message 1 carries. */
class RecyclerCallback(@JvmField val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            (msg.obj as Resource).recycle()
            return true
        }
        return false
    }
}
