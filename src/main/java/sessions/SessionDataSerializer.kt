package sessions

import androidx.datastore.core.Serializer

/** Reads and writes the sessions' stored data. */
interface SessionDataSerializer : Serializer<Any> {
    /** Makes the sessions the stored data starts with. */
    val generator: SessionGenerator
}
