package binding

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/** The connection to the SDK's bound service; [binder] is set while connected. */
class SdkServiceConnection : ServiceConnection {
    var binder: IBinder? = null
        private set

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        binder = service
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        binder = null
    }
}
