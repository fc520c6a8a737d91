package app.core

import android.app.Application

/** The running application, set when it is created. */
object AppHolder {
    @Volatile
    var application: Application? = null
}
