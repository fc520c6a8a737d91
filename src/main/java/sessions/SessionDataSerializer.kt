package sessions

import androidx.datastore.core.Serializer

/** Reads and writes the sessions' stored data. */
interface SessionDataSerializer : Serializer<Any>
