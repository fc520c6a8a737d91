package sessions

import firebase.AppInstance
import settings.SessionSettings
import kotlin.coroutines.CoroutineContext

/** Where session data is kept. */
class SessionStore

/** The sessions of [app], under [settings], on [context], kept in [store]. */
class SessionManager(
    @JvmField val app: AppInstance,
    @JvmField val settings: SessionSettings,
    @JvmField val context: CoroutineContext,
    @JvmField val store: SessionStore,
)
