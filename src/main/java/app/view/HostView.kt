package app.view

import android.content.Context

/** The view that hosts the Flutter UI. */
interface HostView {
    fun getContext(): Context
}
