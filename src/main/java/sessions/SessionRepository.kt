package sessions

import androidx.datastore.core.DataStore
import coroutinectx.ContextHolder
import di.SessionInfo

/** Keeps session data in its DataStore, working in the given context. */
class SessionRepository(
    @JvmField val backgroundContext: ContextHolder,
    @JvmField val sessionInfo: SessionInfo,
    @JvmField val dataStore: DataStore<*>,
)
