// Stand-in for Crashlytics NDK's shrunk session files holder (com.google.firebase.crashlytics.ndk.f): the native
// core files (a) and the session's metadata, session, app, device and OS files (b-f).
package com.google.firebase.crashlytics.ndk

import app.core.ActionHolder
import java.io.File

class f(
    @JvmField val a: ActionHolder?,
    @JvmField val b: File?,
    @JvmField val c: File?,
    @JvmField val d: File?,
    @JvmField val e: File?,
    @JvmField val f: File?,
)
