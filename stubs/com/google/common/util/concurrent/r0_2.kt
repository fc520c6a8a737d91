// Stand-in for the shrunk runnable com.google.common.util.concurrent.r0_2, which is the tree's
// com/google/common/util/concurrent/DispatchRunnable.java (out of the build: its guava kinds use
// SequentialExecutor's private state). Only kind 4 is run here, as that file's case 4 does: the HSDP loading
// view is removed from the holder's window manager (BackendHolder.secondary) while attached, and the stored
// view (BackendHolder.tertiary) is cleared.
package com.google.common.util.concurrent

import android.util.Log
import android.view.View
import android.view.WindowManager
import io.bidmachine.BackendHolder

class r0_2(private val kind: Int, private val target: Any?, private val argument: Any?) : Runnable {
    override fun run() {
        if (kind != 4) return
        val holder = target as BackendHolder
        val view = argument as View
        Log.i("HsdpLoadingPanel", "hideLoading")
        try {
            if (view.parent != null) (holder.secondary as WindowManager).removeView(view)
        } catch (e: RuntimeException) {
            Log.e("HsdpLoadingPanel", "Error removing view from WindowManager", e)
        }
        holder.tertiary = null
    }
}
