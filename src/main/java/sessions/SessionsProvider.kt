package sessions

import firebase.AppInstance

/** Gives the sessions component of an app instance. */
class SessionsProvider(@JvmField val app: AppInstance?) {
    companion object {
        @JvmField val INSTANCE = SessionsProvider(null)

        @JvmStatic
        fun create(app: AppInstance) = SessionsProvider(app)
    }
}
