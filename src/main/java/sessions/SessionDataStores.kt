/*
 * Builds the sessions DataStore from a serializer, a corruption handler, a scope and a file
 * producer.
 */
package sessions

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import kotlinx.coroutines.CoroutineScope

/** Builds the sessions DataStore. */
object SessionDataStores {
    /**
     * The handler is cast to Any to match the serializer's type, and the empty list means no data
     * migrations run.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun create(
        serializer: SessionDataSerializer,
        corruptionHandler: ReplaceFileCorruptionHandler<*>,
        scope: CoroutineScope,
        produceFile: SessionFileProducer,
    ): DataStore<Any>? = DataStoreFactory.create(
        serializer, corruptionHandler as ReplaceFileCorruptionHandler<Any>, emptyList(), scope, produceFile
    )
}
